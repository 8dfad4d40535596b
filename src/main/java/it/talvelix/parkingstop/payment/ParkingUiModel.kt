/*
 * Builds the screen-facing record of a parking session from a ParkingStartDto. The data class
 * holds flat session fields, a required zone, and an optional vehicle and payment; times stay as
 * unparsed strings. The companion converter copies scalar fields directly. It hands each nested
 * DTO to the converter of ParkingZoneUiModel, VehicleUiModel or ParkingPaymentUiModel, so one call
 * builds the whole tree.
 */
package it.talvelix.parkingstop.payment

import it.talvelix.parkingstop.parkingDetail.dtos.ParkingStartDto
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingStatus
import it.talvelix.parkingstop.parkingDetail.dtos.PaymentStatus
import it.talvelix.parkingstop.vehicles.uimodels.VehicleUiModel

/**
 * Every field except parkingZone has a default. A direct construction that passes only a zone
 * therefore yields an empty session whose paymentStatus is FAILED and whose parkingStatus is
 * NOT_STARTED.
 */
data class ParkingUiModel(
    val id: String = "",
    val paymentId: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val stallCode: String = "",
    val requestedEndTime: String = "",
    val parkingStartTime: String = "",
    val parkingEndTime: String = "",
    val parkingTimeCorrection: String = "",
    val price: Double = 0.0,
    val notices: List<String> = emptyList(),
    val userId: String = "",
    val paymentStatus: PaymentStatus = PaymentStatus.FAILED,
    val parkingStatus: ParkingStatus = ParkingStatus.NOT_STARTED,
    val notificationSent: Boolean = false,
    val parkingZone: ParkingZoneUiModel,
    val vehicle: VehicleUiModel? = null,
    val payment: ParkingPaymentUiModel? = null
) {

    companion object {

        /**
         * Converts the given [ParkingStartDto] to a [ParkingUiModel].
         *
         * @param parkingStartDto The [ParkingStartDto] to convert.
         * @return The converted [ParkingUiModel].
         */
        internal fun fromParkingStartDto(parkingStartDto: ParkingStartDto) : ParkingUiModel {
            // Named arguments keep this copy independent of field order. Only stallCode is mapped
            // with a fallback: a null on the DTO becomes an empty string, so callers cannot tell
            // an absent stall code from one never set.
            return ParkingUiModel(
                id = parkingStartDto._id,
                paymentId = parkingStartDto.paymentId,
                latitude = parkingStartDto.latitude,
                longitude = parkingStartDto.longitude,
                stallCode = parkingStartDto.stallCode ?: "",
                requestedEndTime = parkingStartDto.requestedEndTime,
                parkingStartTime = parkingStartDto.parkingStartTime,
                parkingEndTime = parkingStartDto.parkingEndTime,
                parkingTimeCorrection = parkingStartDto.parkingTimeCorrection,
                price = parkingStartDto.price,
                notices = parkingStartDto.notices,
                userId = parkingStartDto.userId,
                paymentStatus = parkingStartDto.paymentStatus,
                parkingStatus = parkingStartDto.parkingStatus,
                notificationSent = parkingStartDto.notificationSent,
                parkingZone = ParkingZoneUiModel.fromParkingZoneDto(parkingStartDto.parkingZone),
                vehicle = VehicleUiModel.fromVehicleDto(parkingStartDto.vehicle),
                payment = ParkingPaymentUiModel.fromDto(parkingStartDto.payment)
            )
        }
    }

}
