/*
 * Declares the suspending payment calls the repository depends on, each returning a NetworkResult
 * rather than a raw HTTP response.
 */
package it.dralelia.networkkit.api.payments

import it.dralelia.networkkit.api.payments.models.SecureTokenApiModel
import it.dralelia.networkkit.api.payments.models.SecureTokenApiRequest
import it.dralelia.networkkit.network.helpers.NetworkResult

interface PaymentsRemoteDataSource {

    suspend fun secureToken(secureTokenApiRequest: SecureTokenApiRequest): NetworkResult<SecureTokenApiModel>

    /**
     * The result is star-projected, so callers get no typed body.
     */
    suspend fun deleteSca(paymentId: String): NetworkResult<*>
}
