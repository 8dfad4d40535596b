/*
 * Declares the Retrofit endpoints for parkings: a paged list, lookup by id, a cost estimate, a
 * zone's maximum time, and starting and ending a parking. Each method is a suspend call that
 * returns Retrofit's Response wrapper, so HTTP error statuses come back as a response to inspect
 * rather than as a thrown exception.
 */
package it.talvelix.parkingstop.parkingDetail.repositories

import it.talvelix.parkingstop.parkingDetail.dtos.ParkingDto
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingEndRequest
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingEstimateReadDto
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingEstimateRequest
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingResponseDto
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingStartDto
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingStartRequest
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingZoneMaxTimeReadDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ParkingApiDefinition {

    /**
     * With no argument the offset is 0, so the first page is requested.
     */
    @GET("parkings")
    suspend fun getParkings(@Query("offset") offset: Int = 0): Response<ParkingResponseDto>

    @GET("parkings/{parkingId}")
    suspend fun getById(@Path("parkingId") parkingId: String): Response<ParkingDto>

    @POST("parkings/estimate")
    suspend fun parkingEstimate(@Body request: ParkingEstimateRequest): Response<ParkingEstimateReadDto>

    @GET("parkings/parking-zone/{id}/max-time")
    suspend fun getMaxTime(@Path("id") parkingZoneId: String): Response<ParkingZoneMaxTimeReadDto>

    /**
     * Ending is a PATCH whose body names the parking, and its reply uses the same type as the
     * list.
     */
    @PATCH("parkings/end")
    suspend fun end(@Body request: ParkingEndRequest): Response<ParkingResponseDto>

    @POST("parkings/start")
    suspend fun start(@Body request: ParkingStartRequest): Response<ParkingStartDto>
}
