/*
 * One parking zone as read from JSON, with Gson filling id from the "_id" member. Notices is the
 * only field declared nullable, and shapes holds the zone's ShapeDto entries.
 */
package it.talvelix.parkingstop.parkingZones.dtos

import com.google.gson.annotations.SerializedName

data class ParkingZoneDto(
    @SerializedName("_id")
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
    val shapes: List<ShapeDto>,
)
