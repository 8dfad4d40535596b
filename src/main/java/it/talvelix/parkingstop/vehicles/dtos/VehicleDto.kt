/*
 * A vehicle as Gson reads it: the JSON field _id maps to id, and activeParking may be null.
 */
package it.talvelix.parkingstop.vehicles.dtos

import com.google.gson.annotations.SerializedName
import it.talvelix.parkingstop.parkingDetail.dtos.ParkingDto

data class VehicleDto(
    @SerializedName("_id")
    val id: String,
    val name: String,
    val plateNumber:String,
    val userId:String,
    val activeParking: ParkingDto?
)
