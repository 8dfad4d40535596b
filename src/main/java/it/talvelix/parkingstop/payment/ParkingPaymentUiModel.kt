/*
 * Maps an optional parking payment DTO to a UI model with its id and SCA data converted by
 * ScaDataUiModel.fromDto; a null payment yields null rather than a model.
 */
package it.talvelix.parkingstop.payment

import it.talvelix.parkingstop.parkingDetail.dtos.ParkingPayment

data class ParkingPaymentUiModel(val id: String, val scaData: ScaDataUiModel?){
    companion object {
        internal fun fromDto(parkingPayment: ParkingPayment?): ParkingPaymentUiModel? {
            if (parkingPayment == null){
                return null
            }
            return ParkingPaymentUiModel(
                parkingPayment.id,
                ScaDataUiModel.fromDto(parkingPayment.scaData)
            )
        }
    }
}
