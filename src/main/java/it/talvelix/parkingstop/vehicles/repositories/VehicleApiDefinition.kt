/*
 * Describes the vehicle REST endpoints as Retrofit suspend functions, with paths resolved against
 * the base URL of the Retrofit instance that builds this interface. Each call returns the raw
 * Response, so callers can still see the status and error body instead of getting an exception.
 */
package it.talvelix.parkingstop.vehicles.repositories

import it.talvelix.parkingstop.commons.dtos.PaginatedResponseDto
import it.talvelix.parkingstop.vehicles.dtos.CreateVehicleDto
import it.talvelix.parkingstop.vehicles.dtos.UpdateVehicleDto
import it.talvelix.parkingstop.vehicles.dtos.VehicleDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VehicleApiDefinition {

    /**
     * Paging is offset-based, so with limit 50 the second page starts at offset 50.
     */
    @GET("vehicles/user/me")
    suspend fun getAll(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 50
    ): Response<PaginatedResponseDto<VehicleDto>>

    @GET("vehicles/{id}")
    suspend fun getById(
        @Path("id") id: String
    ): Response<VehicleDto>

    @POST("vehicles")
    suspend fun create(
        @Body data: CreateVehicleDto
    ): Response<VehicleDto>

    @PATCH("vehicles/{id}")
    suspend fun update(
        @Path("id") id: String,
        @Body data: UpdateVehicleDto
    ): Response<VehicleDto>

    @DELETE("vehicles/{id}")
    suspend fun delete(
        @Path("id") id: String
    ): Response<VehicleDto>

}
