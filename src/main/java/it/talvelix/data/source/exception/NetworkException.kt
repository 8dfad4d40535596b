package it.talvelix.data.source.exception

/**
 * A call that failed before any answer came back from the server: it timed out, there was no
 * network, or something else went wrong on the way.
 */
class NetworkException private constructor(val type: Type, cause: Throwable) : RuntimeException(cause) {

    enum class Type { TIMEOUT, NO_NETWORK, GENERIC }

    companion object {
        @JvmStatic
        fun timeout(cause: Throwable) = NetworkException(Type.TIMEOUT, cause)

        @JvmStatic
        fun noNetwork(cause: Throwable) = NetworkException(Type.NO_NETWORK, cause)

        @JvmStatic
        fun generic(cause: Throwable) = NetworkException(Type.GENERIC, cause)
    }
}
