/*
 * Builds a ParkingZoneMapItem from a zone DTO and a sticker flag; the item draws nothing until
 * addToMap is called on it.
 */
package it.talvelix.parkingstop.parkingZones.mappers

import it.talvelix.parkingstop.parkingZones.dtos.ParkingZoneDto
import it.talvelix.parkingstop.parkingZones.entities.ParkingZoneMapItem

internal object ParkingZoneMapper {
    internal fun mapParkingZoneMapItem(parkingZoneDto: ParkingZoneDto, stickerRequired: Boolean): ParkingZoneMapItem {
        return ParkingZoneMapItem(parkingZoneDto, stickerRequired)
    }
}
