/*
 * Gson-mapped parking record whose times stay raw strings; the JSON key _id binds to id, and other
 * keys match property names.
 */
package it.talvelix.parkingstop.parkingDetail.dtos

import com.google.gson.annotations.SerializedName
import it.talvelix.parkingstop.parkingZones.dtos.ParkingZoneDto
import it.talvelix.parkingstop.vehicles.dtos.VehicleDto

data class ParkingDto(
    @SerializedName("_id")
    val id: String,
    val externalId: String,
    val latitude: Double,
    val longitude: Double,
    val notices: List<String>,
    val notificationSent: Boolean,
    val parkingEndTime: String,
    val parkingStartTime: String,
    val parkingStatus: String,
    val parkingTimeCorrection: String,
    val parkingZoneId: String,
    val paymentId: String,
    val paymentStatus: String,
    val price: Double,
    val requestedEndTime: String,
    val userId: String,
    val vehicle: VehicleDto?,
    val parkingZone: ParkingZoneDto?,
    val priceCurrency: String?,
    val stallCode: String?
)
