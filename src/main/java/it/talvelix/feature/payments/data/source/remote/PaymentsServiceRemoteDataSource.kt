/*
 * Builds the secure-token request body from the three parameters and runs the Retrofit call
 * through NetworkResultHandler, which gives back a NetworkResult.
 */
package it.talvelix.feature.payments.data.source.remote

import it.talvelix.feature.payments.data.source.remote.model.SecureTokenApiRequest
import it.talvelix.feature.payments.data.source.remote.model.SecureTokenApiResponse
import it.talvelix.network.NetworkResult
import it.talvelix.network.NetworkResultHandler

class PaymentsServiceRemoteDataSource(
    private val paymentsService: PaymentsService
) {
    suspend fun secureToken(
        paymentMethod: String,
        paymentSourceId: String,
        paymentProfileId: String?
    ): NetworkResult<SecureTokenApiResponse> {
        // The call is passed as a lambda, so the request runs inside handleApi rather than before
        // it.
        return NetworkResultHandler.handleApi {
            paymentsService.secureToken(SecureTokenApiRequest(paymentMethod, paymentSourceId, paymentProfileId))
        }
    }
}
