/*
 * Declares the Retrofit endpoint that fetches the parking zones at a geographic point.
 */
package it.talvelix.parkingstop.parkingZones.repositories

import it.talvelix.parkingstop.parkingZones.dtos.ParkingZoneResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ParkingZoneApiDefinition {
    /**
     * The return type is Response, so Retrofit hands back non-2xx replies instead of throwing.
     */
    @GET("parking-zones/here")
    suspend fun getAtGeoLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<List<ParkingZoneResponseDto>>
}
