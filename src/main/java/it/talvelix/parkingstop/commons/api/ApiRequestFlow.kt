/*
 * Wraps a suspending Retrofit call in a flow on the IO dispatcher that emits Loading, then one
 * Success or Failure. Error bodies are parsed as ErrorResponseDto for their message and code. A
 * timeout or a missing body emits a request-timeout Failure, and any thrown exception becomes a
 * bad-request Failure with its message.
 */
package it.talvelix.parkingstop.commons.api

import com.google.gson.Gson

import it.talvelix.parkingstop.commons.dtos.ErrorResponseDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeoutOrNull

import retrofit2.Response

/**
 * Sixty seconds, covering the call and the handling of its body together.
 */
const val TIMEOUT_IN_MILLISECONDS = 60000L

fun <T> apiRequestFlow(call: suspend () -> Response<T>): Flow<ApiResponse<T>> = flow {

    emit(ApiResponse.Loading)

    // A missing body yields null here and is therefore reported as a timeout
    val result = withTimeoutOrNull(TIMEOUT_IN_MILLISECONDS) {

        val response = call()

        if (response.isSuccessful) {
            val data = response.body() ?: return@withTimeoutOrNull null
            emit(ApiResponse.Success(data))

        } else {
            val errorResponse = response.errorBody() ?: return@withTimeoutOrNull null
            val item = errorResponse.charStream()
            val wrapper: ErrorResponseDto = Gson().fromJson(item, ErrorResponseDto::class.java)
            // Closed after parsing so the response stream is released.
            errorResponse.close()
            emit(ApiResponse.Failure(wrapper.message, wrapper.code))

        }
    }

    when (result) {

        null -> {
            emit(ApiResponse.Failure("Timeout! Please try again.", HttpCodes.REQUEST_TIMEOUT))
        }

        else -> {}
    }


}.catch { e ->
    emit(ApiResponse.Failure(e.message ?: e.toString(), HttpCodes.BAD_REQUEST))
}.flowOn(Dispatchers.IO)
