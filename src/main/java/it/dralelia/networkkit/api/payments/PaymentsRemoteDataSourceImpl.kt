/*
 * Implements the data source by sending each request through PaymentsService and passing that
 * suspending call to NetworkResultHandler.handleApi, whose NetworkResult is returned to the
 * repository.
 */
package it.dralelia.networkkit.api.payments

import it.dralelia.networkkit.api.payments.models.SecureTokenApiModel
import it.dralelia.networkkit.api.payments.models.SecureTokenApiRequest
import it.dralelia.networkkit.network.helpers.NetworkResult
import it.dralelia.networkkit.network.helpers.NetworkResultHandler
import javax.inject.Inject

class PaymentsRemoteDataSourceImpl @Inject constructor(private val paymentsService: PaymentsService) : PaymentsRemoteDataSource {

    override suspend fun secureToken(secureTokenApiRequest: SecureTokenApiRequest): NetworkResult<SecureTokenApiModel> {
        return NetworkResultHandler.handleApi {
            paymentsService.secureToken(secureTokenApiRequest)
        }
    }

    override suspend fun deleteSca(paymentId: String): NetworkResult<*> {
        // The service declares ApiResponse<Any> for this call, so the body type is dropped and a
        // star-projected result comes back.
        return NetworkResultHandler.handleApi {
            paymentsService.deleteSca(paymentId)
        }
    }

}
