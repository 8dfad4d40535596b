/*
 * Maps a failed call's exception to a TicketLibError whose variant tells the dialogs whether to
 * stay or quit. Only the exception's cause is examined. An HTTP failure is classified by status
 * code, a socket timeout asks the user to retry later, and anything else gets a generic message.
 */
package com.quaderio.android.ticketlib.utility

import android.content.Context
import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.ticketlib.R
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import java.net.SocketTimeoutException

fun Exception.manageError(context : Context) : TicketLibError {
    when (cause) {
        is HttpException -> {
            val httpException = cause as HttpException
            val response = httpException.response()
            val errorBody = response?.errorBody()

            val converter: Converter<ResponseBody?, Error>? =
                UrbiAppWrapper.entryPoint()?.retrofit()?.responseBodyConverter(Error::class.java, arrayOfNulls<Annotation>(0))

            try {
                // The body is converted before the status is checked, so a failing conversion
                // gives the generic message for every code, including 403 and 404. A missing
                // converter leaves error null, so 500, 401 and other codes show "Error".
                val error: Error? = converter?.convert(errorBody)
                return when (httpException.code()) {
                    500 -> TicketLibError.Error(error?.message ?: "Error")
                    /* 403 - FORBIDDEN */
                    403 -> TicketLibError.ErrorAndQuit(context.getString(R.string.error_something_wrong))
                    /* 404 */
                    404 -> TicketLibError.ErrorAndQuit(context.getString(R.string.ticket_not_found))
                    /* 504 */
                    504 -> TicketLibError.Error(context.getString(R.string.error_retry_later))
                    /* UNAUTHORIZED */
                    401 -> TicketLibError.ErrorAndQuit(error?.message ?: "Error")
                    else -> TicketLibError.Error(error?.message ?: "Error")
                }
            }catch (_: Exception){
                return TicketLibError.Error(context.getString(R.string.error_something_wrong))
            }
        }

        is SocketTimeoutException -> {
            return TicketLibError.Error(context.getString(R.string.error_retry_later))
        }

        else -> {
            return TicketLibError.Error(context.getString(R.string.error_something_wrong))
        }
    }
}
