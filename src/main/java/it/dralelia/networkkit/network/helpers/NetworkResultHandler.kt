/*
 * Runs a Retrofit call and maps its outcome to NetworkResult: Success for an HTTP success whose
 * status is "success", Error for any other response or an HttpException, and Exception for any
 * other throwable.
 */
package it.dralelia.networkkit.network.helpers

import com.google.gson.Gson
import it.dralelia.networkkit.network.errors.GenericErrorV7
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

object NetworkResultHandler {
    suspend fun <T : Any> handleApi(
        execute: suspend () -> Response<ApiResponse<T>>
    ): NetworkResult<T> {
        try {
            val response = execute() // può lanciare IOException
            val body = response.body()

            // Caso success HTTP + status success + data non nulla
            if (response.isSuccessful && body?.isSuccess() == true) {
                // If data is null, !! throws, and the Throwable catch reports it as
                // NetworkResult.Exception.
                return NetworkResult.Success(body.data!!)
            }

            // Caso errore HTTP o status != success
            var errorMessage = response.message()
            var errorTitle: String? = null

            response.errorBody()?.string()?.let { rawError ->
                val gson = Gson()
                // Malformed JSON yields null here, so the reason phrase and a null title are kept.
                val parsed: GenericErrorV7? = runCatching { gson.fromJson(rawError, GenericErrorV7::class.java) }.getOrNull()
                parsed?.error?.message?.let { errorMessage = it }
                parsed?.error?.title?.let { errorTitle = it }
            }

            return NetworkResult.Error(code = response.code(), message = errorMessage, title = errorTitle)
        } catch (e: HttpException) {
            return NetworkResult.Error(code = e.code(), message = e.message(), title = null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // IOException, SocketTimeoutException, ParseException ecc.
            return NetworkResult.Exception(e)
        }
    }

}
