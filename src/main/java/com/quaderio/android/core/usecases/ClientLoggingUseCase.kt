package com.quaderio.android.core.usecases

import com.quaderio.android.core.network.UrbiNetworkNew
import com.quaderio.android.model.v3.ClientLoggingRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * The client logging use case is defining the logic to send a log
 * message from the application to the server.
 *
 * @property network the component that implements low-level call with the
 * server
 */
data class ClientLoggingUseCase @Inject constructor (
    private val network: UrbiNetworkNew,
    ) {

    /**
     * This is an enumeration of the possible log
     * level messages that can be sent to server
     */
    enum class Level {
        INFO,
        DEBUG,
        WARN,
        ERROR
    }

    /**
     * Exposes the method to send a log message to the server
     */
    suspend fun log(level: Level, request: ClientLoggingRequest) {
        when (level) {
            Level.INFO -> network.logInfo(
                Dispatchers.IO,
                request
            )

            Level.DEBUG -> network.logDebug(
                Dispatchers.IO,
                request
            )

            Level.WARN -> network.logWarn(
                Dispatchers.IO,
                request
            )

            Level.ERROR -> network.logError(
                Dispatchers.IO,
                request
            )
        }
    }
}
