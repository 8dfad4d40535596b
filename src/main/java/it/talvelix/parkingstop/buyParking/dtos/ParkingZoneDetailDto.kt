/*
 * Carries a parking zone's details, its vendor, optional notices and whether a stall code must be
 * entered.
 */
package it.talvelix.parkingstop.buyParking.dtos

data class ParkingZoneDetailDto(
    val id: String,
    val externalId: String,
    val name: String,
    val description: String,
    val vendorId: String,
    val vendorName: String,
    val vendorUrl: String,
    val notices: String?,
    val stallCodeRequired: Boolean,
    val cityId: String,
)
