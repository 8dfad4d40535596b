/*
 * Retrofit declarations for the payment endpoints, each wrapping the ApiResponse envelope in a
 * Response.
 */
package it.dralelia.networkkit.api.payments

import it.dralelia.networkkit.api.payments.models.SecureTokenApiModel
import it.dralelia.networkkit.api.payments.models.SecureTokenApiRequest
import it.dralelia.networkkit.network.helpers.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentsService {

    @POST("payment-secure-token")
    suspend fun secureToken(@Body secureTokenApiRequest: SecureTokenApiRequest): Response<ApiResponse<SecureTokenApiModel>>

    /**
     * paymentId is put into the relative path, so "p1" gives p1/sca, resolved against the base
     * URL.
     */
    @DELETE("{paymentId}/sca")
    suspend fun deleteSca(@Path("paymentId") paymentId: String): Response<ApiResponse<Any>>
}
