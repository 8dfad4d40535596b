/*
 * Exposes the parking-zone lookup to callers as a Flow of ApiResponse values built by
 * apiRequestFlow.
 */
package it.talvelix.parkingstop.parkingZones.repositories

import it.talvelix.parkingstop.commons.api.ApiResponse
import it.talvelix.parkingstop.commons.api.apiRequestFlow
import it.talvelix.parkingstop.parkingZones.dtos.ParkingZoneResponseDto
import it.dralelia.map.LatLng
import kotlinx.coroutines.flow.Flow

class ParkingZoneRepository (
    private val parkingZoneApiDefinition: ParkingZoneApiDefinition
) {
    /**
     * The lambda splits the LatLng into the latitude and longitude query parameters. It is passed
     * to apiRequestFlow, which runs it and produces the flow.
     */
    suspend fun getAtLocation(latLng: LatLng): Flow<ApiResponse<List<ParkingZoneResponseDto>>> = apiRequestFlow {
        parkingZoneApiDefinition.getAtGeoLocation(latLng.latitude, latLng.longitude)
    }
}
