/*
 * Asks for an estimate by zone, vehicle and requested end time; stallCode may be null.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

data class ParkingEstimateRequest(
    val parkingZoneId: String,
    val vehicleId: String,
    val requestedEndTime: String,
    val stallCode: String?,
)
