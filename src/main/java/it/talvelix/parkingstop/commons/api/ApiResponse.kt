/*
 * States of a request: loading, successful data, or failure with message and code.
 */
package it.talvelix.parkingstop.commons.api

sealed class ApiResponse<out T> {
    object Loading : ApiResponse<Nothing>()
    data class Success<out T>(val data: T) : ApiResponse<T>()
    data class Failure(val errorMessage: String, val code: Int) : ApiResponse<Nothing>()
}
