package it.dralelia.networkkit.network.helpers

sealed class NetworkResult<out T : Any> {
    class Success<T : Any>(val data: T): NetworkResult<T>()               // HTTP 2xx + status == "success" + data != null
    class Error<T : Any>(val code: Int, val message: String?, val title: String? = null): NetworkResult<T>()          // HTTP errato o status != success
    class Exception<T : Any>(val e: Throwable): NetworkResult<T>()        // IOException, parsing, ecc.
}
