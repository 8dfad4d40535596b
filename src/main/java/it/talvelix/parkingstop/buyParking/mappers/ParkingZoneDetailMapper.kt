/*
 * Builds the purchase-flow detail DTO from a zone DTO by passing ten of its fields by position, so
 * their order must match the detail constructor's parameter order.
 */
package it.talvelix.parkingstop.buyParking.mappers

import it.talvelix.parkingstop.buyParking.dtos.ParkingZoneDetailDto
import it.talvelix.parkingstop.parkingZones.dtos.ParkingZoneDto

internal object ParkingZoneDetailMapper {
    internal fun mapToDetailDto(zoneDto: ParkingZoneDto) =
        ParkingZoneDetailDto(
            zoneDto.id,
            zoneDto.externalId,
            zoneDto.name,
            zoneDto.description,
            zoneDto.vendorId,
            zoneDto.vendorName,
            zoneDto.vendorUrl,
            zoneDto.notices,
            zoneDto.stallCodeRequired,
            zoneDto.cityId
        )
}
