/*
 * Pairs a parking estimate with the parking zone it belongs to.
 */
package it.talvelix.parkingstop.payment

data class ParkingTicket(
    val estimate: ParkingEstimateUiModel,
    val parkingZone: ParkingZoneUiModel
)
