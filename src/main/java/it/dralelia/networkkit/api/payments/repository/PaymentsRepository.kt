/*
 * Repository that hands each payment call unchanged to the injected remote data source, so callers
 * get the same NetworkResult, with no caching or transformation.
 */
package it.dralelia.networkkit.api.payments.repository

import it.dralelia.networkkit.api.payments.PaymentsRemoteDataSource
import it.dralelia.networkkit.api.payments.models.SecureTokenApiModel
import it.dralelia.networkkit.api.payments.models.SecureTokenApiRequest
import it.dralelia.networkkit.network.helpers.NetworkResult
import javax.inject.Inject

class PaymentsRepository @Inject constructor(private val paymentsRemoteDataSource: PaymentsRemoteDataSource) {

    suspend fun secureToken(secureTokenApiRequest: SecureTokenApiRequest): NetworkResult<SecureTokenApiModel> {
        return paymentsRemoteDataSource.secureToken(secureTokenApiRequest)
    }

    /**
     * Returns the star-projected result from deleteSca as it is, so callers get no typed body.
     */
    suspend fun deleteSca(paymentId: String): NetworkResult<*> {
        return paymentsRemoteDataSource.deleteSca(paymentId)
    }

}
