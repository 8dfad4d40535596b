/*
 * Carries a parking zone's identity, vendor details and stall-code rule to the UI. ParkingUiModel
 * builds its zone through this file's companion converter, which reads a ParkingZoneDetailDto.
 */
package it.talvelix.parkingstop.payment

import it.talvelix.parkingstop.buyParking.dtos.ParkingZoneDetailDto

/**
 * No field has a default, so every value must come from the caller or the converter.
 */
data class ParkingZoneUiModel(
    val externalId: String,
    val name: String,
    val description: String,
    val vendorId: String,
    val vendorName: String,
    val vendorUrl: String,
    val notices: String?,
    val stallCodeRequired: Boolean,
    val cityId: String
) {

    companion object {

        /**
         * Converts the given [ParkingZoneDetailDto] to a [ParkingZoneUiModel].
         *
         * @param parkingZoneDto The [ParkingZoneDetailDto] to convert.
         * @return The converted [ParkingZoneUiModel].
         */
        internal fun fromParkingZoneDto(parkingZoneDto: ParkingZoneDetailDto) : ParkingZoneUiModel {
            // The arguments are positional and must follow the declaration order. Most fields are
            // Strings, so reordering the constructor would swap values without a compile error.
            // notices is passed through as nullable rather than replaced with a fallback.
            return ParkingZoneUiModel(
                parkingZoneDto.externalId,
                parkingZoneDto.name,
                parkingZoneDto.description,
                parkingZoneDto.vendorId,
                parkingZoneDto.vendorName,
                parkingZoneDto.vendorUrl,
                parkingZoneDto.notices,
                parkingZoneDto.stallCodeRequired,
                parkingZoneDto.cityId
            )
        }
    }

}
