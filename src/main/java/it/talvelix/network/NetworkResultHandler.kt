/*
 * Runs a Retrofit call and folds the outcome into a NetworkResult. An enveloped success gives
 * Success, and any other response gives Error, preferring the message and title from the error
 * body. Thrown failures give Error or Exception.
 */
package it.talvelix.network

import com.google.gson.Gson
import it.talvelix.data.model.GenericErrorV7
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

object NetworkResultHandler {

    /**
     * Rethrows only cancellation: other failures become Error or Exception results.
     */
    suspend fun <T : Any> handleApi(
        execute: suspend () -> Response<ApiResponse<T>>
    ): NetworkResult<T> {
        return try {
            val response = execute()
            val body = response.body()

            // A 200 response whose envelope status isn't "success" still lands in Error, carrying
            // code 200.
            if (response.isSuccessful && body != null && body.isSuccess()) {
                NetworkResult.Success(body.data)
            } else {
                var message = response.message()
                var title: String? = null
                // Malformed error JSON makes Gson throw, and the Throwable catch turns that into
                // Exception. An empty body parses to null and keeps the reason phrase.
                response.errorBody()
                    ?.string()
                    ?.let {
                        val errorFromApi = Gson().fromJson(
                            it,
                            GenericErrorV7::class.java
                        )
                        errorFromApi?.error?.message?.let { errorMessage ->
                            message = errorMessage
                        }
                        errorFromApi?.error?.title?.let { errorTitle ->
                            title = errorTitle
                        }
                    }
                NetworkResult.Error(
                    response.code(),
                    message,
                    title
                )
            }
        } catch (e: HttpException) {
            NetworkResult.Error(e.code(), e.message())
        } catch (e: CancellationException) {
            // This catch must come before the Throwable catch, or coroutine cancellation would be
            // swallowed.
            throw e
        } catch (e: Throwable) {
            NetworkResult.Exception(e)
        }
    }

}
