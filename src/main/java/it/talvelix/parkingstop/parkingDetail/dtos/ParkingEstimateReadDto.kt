/*
 * Immutable estimate result with zone, plate, start and end times, notices and price.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

/**
 * Times stay strings, price is a Double, and only priceCurrency may be null.
 */
data class ParkingEstimateReadDto(
    val notices: List<String>,
    val notificationSent: Boolean,
    val parkingEndTime: String,
    val parkingStartTime: String,
    val parkingTimeCorrection: String,
    val parkingZoneId: String,
    val plateNumber: String,
    val price: Double,
    val requestedEndTime: String,
    val priceCurrency: String?,
)
