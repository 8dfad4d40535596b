/*
 * Implements the payments repository by handing secure-token requests straight to the remote data
 * source. It returns that source's NetworkResult without changing it.
 */
package it.talvelix.feature.payments.data.repository

import it.talvelix.feature.payments.data.source.remote.PaymentsServiceRemoteDataSource
import it.talvelix.feature.payments.data.source.remote.model.SecureTokenApiResponse
import it.talvelix.feature.payments.domain.PaymentsServiceRepository
import it.talvelix.network.NetworkResult

class PaymentsServiceRepositoryImpl(
    private val paymentsServiceRemoteDataSource: PaymentsServiceRemoteDataSource
) : PaymentsServiceRepository {

    /**
     * A null paymentProfileId is passed through as is, so the request carries it unchanged.
     */
    override suspend fun secureToken(
        paymentMethod: String,
        paymentSourceId: String,
        paymentProfileId: String?
    ): NetworkResult<SecureTokenApiResponse> {
        return paymentsServiceRemoteDataSource.secureToken(
            paymentMethod,
            paymentSourceId,
            paymentProfileId
        )
    }
}
