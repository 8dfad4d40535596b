/*
 * Declares gateway endpoints as Retrofit suspend functions for planner plans and searches and for
 * sm providers, vehicles, stations and rentals. Each one sends Cache-Control: no-cache, and every
 * path starts with a slash, so Retrofit resolves it against the host of the base URL and drops any
 * path in that base. A non-2xx reply surfaces as an exception from the suspend call rather than as
 * a returned value.
 */
package com.quaderio.android.core.network

import co.fendetor.openapi.model.SMCurrentResponse
import co.fendetor.openapi.model.SMEndRentalRequest
import co.fendetor.openapi.model.SMFindVehicleRequest
import co.fendetor.openapi.model.SMFindVehicleResponse
import co.fendetor.openapi.model.SMMapItemDetailStation
import co.fendetor.openapi.model.SMMapItemDetailVehicle
import co.fendetor.openapi.model.SMMapItemResponse
import co.fendetor.openapi.model.SMOpenVehicleRequest
import co.fendetor.openapi.model.SMRental
import co.fendetor.openapi.model.SMSearchMapItemsRequest
import co.fendetor.trip.openapi.model.URBIPlannerPlanResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UrbiGwApi {
    @Headers(
        "Cache-Control: no-cache"
    )
    /**
     * Retrofit omits a query parameter whose value is null, so departureTime, seats and
     * allowWheelchair are sent only when set, while the four String parameters are always sent.
     */
    @GET("/api/planner/plan")
    suspend fun getPlannerPlan(
        @Query("to") to: String,
        @Query("from") from: String,
        @Query("modes") modes: String,
        @Query("providers") providers: String,
        @Query("departureTime") departureTime: Long?,
        @Query("seats") seats: Int?,
        @Query("allowWheelchair") allowWheelchair: Boolean?
    ): URBIPlannerPlanResponse

    @Headers(
        "Cache-Control: no-cache"
    )
    /**
     * Returns the same plan response type as getPlannerPlan, looked up by searchId.
     */
    @GET("/api/planner/search")
    suspend fun getPlannerSearch(
        @Query("searchId") searchId: String
    ): URBIPlannerPlanResponse

    //region BIKES

    @Headers(
        "Cache-Control: no-cache"
    )
    @GET("/api/sm/current")
    suspend fun getSMCurrent(
    ): SMCurrentResponse

    @Headers(
        "Cache-Control: no-cache"
    )
    /**
     * Retrofit URL-encodes path values before substituting them, so an id with reserved characters
     * stays inside one path segment.
     */
    @GET("/api/sm/providers/{providerId}/stations/{stationId}/detail")
    suspend fun getMapItemDetailStation(
        @Path(value = "providerId") providerId: String,
        @Path(value = "stationId") stationId: String
    ): SMMapItemDetailStation

    @Headers(
        "Cache-Control: no-cache"
    )
    @GET("/api/sm/providers/{providerId}/vehicles/{vehicleId}/detail")
    suspend fun getMapItemDetailVehicle(
        @Path(value = "providerId") providerId: String,
        @Path(value = "vehicleId") vehicleId: String
    ): SMMapItemDetailVehicle


    @Headers(
        "Cache-Control: no-cache"
    )
    @POST("/api/sm/mapItems/search")
    suspend fun postMapItemsSearch(
        @Body body: SMSearchMapItemsRequest
    ): SMMapItemResponse


    @Headers(
        "Cache-Control: no-cache"
    )
    @POST("/api/sm/vehicles/find")
    suspend fun postFindVehicle(
        @Body body: SMFindVehicleRequest
    ): SMFindVehicleResponse


    @Headers(
        "Cache-Control: no-cache"
    )
    @POST("/api/sm/rentals/open")
    suspend fun postOpenVehicle(
        @Body body: SMOpenVehicleRequest
    ): SMRental


    @Headers(
        "Cache-Control: no-cache"
    )
    /**
     * Reads a rental by rentalId; it shares the SMRental response type with postOpenVehicle and
     * postEndRental.
     */
    @GET("/api/sm/rentals/{rentalId}/status")
    suspend fun getSMDStatusCurrent(
        @Path(value = "rentalId") rentalId: String
    ):SMRental


    @Headers(
        "Cache-Control: no-cache"
    )
    /**
     * Combines a path id with a request body, and both are required non-null values.
     */
    @POST("/api/sm/rentals/{rentalId}/end")
    suspend fun postEndRental(
        @Path(value = "rentalId") rentalId: String,
        @Body body: SMEndRentalRequest
    ): SMRental

    //endregion

}
