/*
 * Converts a parking estimate DTO into a UI model by copying each of its nine fields unchanged, so
 * the model carries the same notices, notification flag, start, end and requested end times, time
 * correction, zone id, plate and price.
 */
package it.talvelix.parkingstop.payment

import it.talvelix.parkingstop.parkingDetail.dtos.ParkingEstimateReadDto

data class ParkingEstimateUiModel(
    val notices: List<String>,
    val notificationSent: Boolean,
    val parkingEndTime: String,
    val parkingStartTime: String,
    val parkingTimeCorrection: String,
    val parkingZoneId: String,
    val plateNumber: String,
    val price: Double,
    val requestedEndTime: String
){
    companion object {
        fun fromParkingEstimateReadDto(parkingEstimateReadDto: ParkingEstimateReadDto): ParkingEstimateUiModel {
            // Arguments are positional, so they must follow the constructor's declared order;
            // swapping two String fields such as parkingStartTime and parkingEndTime would still
            // compile.
            return ParkingEstimateUiModel(
                parkingEstimateReadDto.notices,
                parkingEstimateReadDto.notificationSent,
                parkingEstimateReadDto.parkingEndTime,
                parkingEstimateReadDto.parkingStartTime,
                parkingEstimateReadDto.parkingTimeCorrection,
                parkingEstimateReadDto.parkingZoneId,
                parkingEstimateReadDto.plateNumber,
                parkingEstimateReadDto.price,
                parkingEstimateReadDto.requestedEndTime
            )
        }
    }
}
