/*
 * Declares the Retrofit endpoints for activity counts, the scheduled, ongoing and completed lists,
 * per-type activity details, anomaly reports and the shop lookup. Each is a suspend function
 * returning a Retrofit Response around ApiResponse, so a non-2xx reply comes back as a Response to
 * inspect rather than an exception, while transport failures still throw. Paths are relative to
 * the base URL of the Retrofit instance that builds this interface.
 */
package it.talvelix.feature.services.data.source.remote

import it.talvelix.feature.services.data.source.remote.model.ActivitiesApiModel
import it.talvelix.feature.services.data.source.remote.model.ActivitiesCountApiModel
import it.talvelix.feature.services.data.source.remote.model.ActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.ParkingActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.ShopApiModel
import it.talvelix.feature.services.data.source.remote.model.TplActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.TrainActivityApiModel
import it.talvelix.network.ApiResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ServicesService {
    @GET("v7/activities/count")
    suspend fun activitiesCount(): Response<ApiResponse<ActivitiesCountApiModel>>

    @GET("v7/activities/scheduled")
    suspend fun activitiesScheduled(): Response<ApiResponse<ActivitiesApiModel>>

    @GET("v7/activities/ongoing")
    suspend fun activitiesOngoing(): Response<ApiResponse<ActivitiesApiModel>>

    @GET("v7/activities/completed")
    suspend fun activitiesCompleted(): Response<ApiResponse<ActivitiesApiModel>>

    /**
     * Retrofit URL-encodes the id into the path. Tpl, train and parking each need their own method
     * because each returns a different model.
     */
    @GET("v7/activities/tpl/{id}")
    suspend fun activityTpl(@Path("id") id: String): Response<ApiResponse<TplActivityApiModel>>

    @GET("v7/activities/train/{id}")
    suspend fun activityTrain(@Path("id") id: String): Response<ApiResponse<TrainActivityApiModel>>

    @GET("v7/activities/parking/{id}")
    suspend fun activityParking(@Path("id") id: String): Response<ApiResponse<ParkingActivityApiModel>>

    /**
     * FormUrlEncoded is required for the Field parameters, which go in the request body. Retrofit
     * matches Path parameters by name, so id and type may appear in either order.
     */
    @FormUrlEncoded
    @POST("v7/activities/{type}/{id}/anomaly")
    suspend fun submitAnomaly(@Path("id") id: String, @Path("type") type: String, @Field("description") description: String, @Field("email") email: String): Response<ApiResponse<ActivityApiModel>>

    @GET("v7/shop")
    suspend fun shop(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double, @Query("address") address: String): Response<ApiResponse<ShopApiModel>>

}
