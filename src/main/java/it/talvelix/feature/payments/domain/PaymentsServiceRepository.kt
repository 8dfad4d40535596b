/*
 * Declares one suspending call that fetches a secure token for a payment method and source, with
 * an optional profile, wrapped in a NetworkResult.
 */
package it.talvelix.feature.payments.domain

import it.talvelix.feature.payments.data.source.remote.model.SecureTokenApiResponse
import it.talvelix.network.NetworkResult

interface PaymentsServiceRepository {
    suspend fun secureToken(
        paymentMethod: String,
        paymentSourceId: String,
        paymentProfileId: String?,
    ): NetworkResult<SecureTokenApiResponse>
}
