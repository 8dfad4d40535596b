/*
 * Declares the Retrofit endpoints for the city list, a city's ticket catalog, price estimates,
 * purchases and payment status lookups. The paths are relative, so Retrofit resolves them against
 * the base URL of the instance that builds this service. Each call suspends and returns the raw
 * Response wrapping an ApiResponse, which leaves status and body checks to the caller.
 */
package it.talvelix.feature.tpl.data.source.remote

import it.talvelix.feature.tpl.data.source.remote.model.CitiesApiModel
import it.talvelix.feature.tpl.data.source.remote.model.CityCatalogApiResponse
import it.talvelix.feature.tpl.data.source.remote.model.EstimateApiModel
import it.talvelix.feature.tpl.data.source.remote.model.EstimateRequestApiModel
import it.talvelix.feature.tpl.data.source.remote.model.PaymentApiModel
import it.talvelix.feature.tpl.data.source.remote.model.PurchaseApiModel
import it.talvelix.feature.tpl.data.source.remote.model.PurchaseRequestApiModel
import it.talvelix.network.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TplService {
    @GET("v1/cities")
    suspend fun cities(@Query("hide_info") hideInfo: Boolean): Response<ApiResponse<CitiesApiModel>>

    @GET("v1/ticketing/{cityId}/catalog")
    suspend fun catalog(@Path("cityId") cityId: String): Response<ApiResponse<CityCatalogApiResponse>>

    /**
     * Estimate and purchase send their request model as the body through the Retrofit instance's
     * converter.
     */
    @POST("v1/ticketing/{cityId}/estimate")
    suspend fun estimate(
        @Path("cityId") cityId: String,
        @Body body: EstimateRequestApiModel
    ): Response<ApiResponse<EstimateApiModel>>

    @POST("v1/ticketing/{cityId}/purchase")
    suspend fun purchase(
        @Path("cityId") cityId: String,
        @Body body: PurchaseRequestApiModel
    ): Response<ApiResponse<PurchaseApiModel>>

    /**
     * Returns one snapshot of a payment's status; the data source's flow repeats this call to poll
     * it.
     */
    @GET("v1/ticketing/payment/{paymentId}")
    suspend fun poolPayment(@Path("paymentId") paymentId: String): Response<ApiResponse<PaymentApiModel>>
}
