/*
 * Declares the Retrofit endpoint that posts a secure-token request and returns the raw HTTP
 * response, which wraps an ApiResponse envelope.
 */
package it.talvelix.feature.payments.data.source.remote

import it.talvelix.feature.payments.data.source.remote.model.SecureTokenApiRequest
import it.talvelix.feature.payments.data.source.remote.model.SecureTokenApiResponse
import it.talvelix.network.ApiResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentsService {

    /**
     * With no leading slash, this path resolves against the Retrofit client's base URL.
     */
    @POST("v7/payments/payment-secure-token")
    suspend fun secureToken(
        @Body secureTokenApiRequest: SecureTokenApiRequest
    ): Response<ApiResponse<SecureTokenApiResponse>>
}
