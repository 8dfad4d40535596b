/*
 * Turns network and parsing failures into user-facing errors or into data for other screens. Each
 * function that handles an HttpException reads the error body with the converter from the app-wide
 * Retrofit instance, so that instance's setup decides how the body is parsed. manageError picks a
 * TripoError kind and a localized message. getErrorServer returns the parsed server error, and
 * handleError packs the stack trace and any parsed error into a Bundle.
 */
package co.fendetor.android.tripo.error

import android.content.Context
import android.os.Bundle
import android.util.Log
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.models.ErrorResponse
import co.fendetor.android.tripo.models.TripoError
import co.fendetor.android.tripo.models.conf.TripoProvider
import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.model.UrbiException
import com.quaderio.android.model.error.ErrorServer
import com.quaderio.android.model.utility.java.Helper
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException

/**
 * Branches on the cause, not on the exception itself, so an HttpException thrown directly ends in
 * the generic message. A failure while parsing the body is caught here and also yields the generic
 * message, so nothing is rethrown.
 */
fun Exception.manageError(context: Context, tripoProvider: TripoProvider?): TripoError {
    when(this.cause) {
        is HttpException -> {
            val error = this.cause as HttpException
            val body = error.response()?.errorBody()
            val converter: Converter<ResponseBody, ErrorResponse>? = UrbiAppWrapper
                .entryPoint()?.retrofit()
                ?.responseBodyConverter(ErrorResponse::class.java, arrayOfNulls<Annotation>(0))
            try {
                // The choice uses the status field inside the parsed body, not the HTTP code. For
                // example, a body with status 404 gives ErrorAndBack. With no converter,
                // errorResponse is null, so the status is null and the else branch returns the
                // generic message.
                val errorResponse: ErrorResponse? = converter?.convert(body)
                // Map the server status to the kind of error shown to the user
                return when(errorResponse?.status) {
                    // A 401 keeps the server's message when there is one and tells the caller to
                    // quit, while a 403 always uses the generic text.
                    401 -> {
                        TripoError.ErrorAndQuit(errorResponse?.message ?: context.getString(R.string.tripo_error_something_wrong))
                    }
                    403 -> {
                        TripoError.ErrorWithSca(context.getString(R.string.tripo_error_something_wrong))
                    }
                    // Itabus providers get their own session-expired text; every other provider,
                    // including a null one, gets the default text.
                    404 -> {
                        when(tripoProvider) {
                            is TripoProvider.Itabus -> TripoError.ErrorAndBack(context.getString(R.string.tripo_session_expired_itabus))
                            else -> TripoError.ErrorAndBack(context.getString(R.string.tripo_session_expired))
                        }
                    }
                    500 -> {
                        TripoError.Error(errorResponse?.message?: context.getString(R.string.tripo_error_something_wrong))
                    }
                    504 -> {
                        TripoError.Error(context.getString(R.string.tripo_error_retry_later))
                    }
                    else -> {
                        TripoError
                            .Error(errorResponse?.message ?: context.getString(R.string.tripo_error_something_wrong))
                    }
                }

            } catch (exc: Exception) {
                return TripoError
                    .Error(context.getString(R.string.tripo_error_something_wrong))
            }
        }
        is SocketTimeoutException -> {
            return TripoError.Error(context.getString(R.string.tripo_error_retry_later))
        }
        is JsonParseException -> {
            return TripoError.Error(context.getString(R.string.tripo_error_retry_later))
        }
        is UnknownHostException, is ConnectException  -> {
            return TripoError.Error(context.getString(R.string.tripo_connection_error_message))
        }
        else -> {
            return TripoError.Error(context.getString(R.string.tripo_error_something_wrong))
        }
    }
}

/**
 * Unlike manageError, this reads the passed HttpException directly. It returns null for any other
 * throwable, for a missing converter and for a conversion failure, which is only logged.
 */
fun getErrorServer(error: Throwable): ErrorServer? {

    if (error is HttpException) {
        val body = error.response()?.errorBody()
        val converter: Converter<ResponseBody, ErrorServer>? = UrbiAppWrapper
            .entryPoint()?.retrofit()
            ?.responseBodyConverter(
                ErrorServer::class.java,
                arrayOfNulls<Annotation>(0)
            )
        try {
            var errorServer: ErrorServer? = converter?.convert(body)
            // Here the HTTP status code, not a body field, decides: a 404 response with a parsed
            // body is marked to send the user home.
            if (error.code() == 404 && errorServer != null) {
                errorServer.isGoToHome = true
            }
            return errorServer
        } catch (exc: Exception) {
            Helper.traceE("TAG", Log.getStackTraceString(exc), false)
        }
    }
    return null
}

/**
 * The stack trace is always stored under EXTRA_PARAMS. EXTRA_PARAMS2 holds a server error only
 * when one can be taken from an UrbiException or parsed from an HttpException body.
 */
fun handleError(error: Throwable) : Bundle {
    val b = Bundle()
    b.putString("EXTRA_PARAMS", Log.getStackTraceString(error))
    if (error is UrbiException) {
        b.putSerializable("EXTRA_PARAMS2", error.errorServer)
    }
    if (error is HttpException) {
        val body = error.response()?.errorBody()
        val converter: Converter<ResponseBody, ErrorServer>? = UrbiAppWrapper
            .entryPoint()?.retrofit()
            ?.responseBodyConverter(
                ErrorServer::class.java,
                arrayOfNulls<Annotation>(0)
            )
        try {
            val errorServer: ErrorServer? = converter?.convert(body)
            // A parse failure skips this put and is only logged, so the returned Bundle still
            // carries the stack trace.
            b.putSerializable("EXTRA_PARAMS2", errorServer)
        } catch (exc: Exception) {
            Helper.traceE("TAG", Log.getStackTraceString(exc), false)
        }
    }
    return b
}
