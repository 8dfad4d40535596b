/*
 * Wraps a single integer maximum time read for a parking zone.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

data class ParkingZoneMaxTimeReadDto(
    val maxTime: Int
)
