/*
 * Three call outcomes: the data, an error code with an optional message and title, or a caught
 * throwable.
 */
package it.talvelix.network

sealed class NetworkResult<T : Any> {
    class Success<T : Any>(val data: T) : NetworkResult<T>()
    class Error<T : Any>(val code: Int, val message: String?, val title: String? = null) : NetworkResult<T>()
    class Exception<T : Any>(val e: Throwable) : NetworkResult<T>()
}
