/*
 * Retrofit interface for the vehicles endpoint, where each call sends one GET carrying the point
 * and radius as query parameters.
 */
package it.dralelia.networkkit.api.sharing

import it.dralelia.networkkit.api.sharing.models.VehicleApiModel
import it.dralelia.networkkit.network.helpers.ApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SharingService {

    /**
     * The radius is sent as radius_meters, so renaming the Kotlin parameter does not change the
     * request, and the body is read as an ApiResponse around the vehicle list.
     */
    @GET("vehicles")
    suspend fun getVehicles(
        @Query("latitude") latitude : Double,
        @Query("longitude") longitude : Double,
        @Query("radius_meters") radiusInMeters : Double
    ) : Response<ApiResponse<List<VehicleApiModel>>>
}
