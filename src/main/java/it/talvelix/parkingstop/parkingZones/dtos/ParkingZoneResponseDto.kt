/*
 * Response body that pairs one city with a list of its parking zones.
 */
package it.talvelix.parkingstop.parkingZones.dtos

import it.talvelix.parkingstop.cities.dtos.CityDto

data class ParkingZoneResponseDto(
    val city: CityDto,
    val parkingZones: List<ParkingZoneDto>
)
