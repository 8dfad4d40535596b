/*
 * Gson-mapped, Serializable place used as a leg's start or end: coordinates and a name, plus a
 * transit stop or rental station only when set.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class URBIPlannerLocation(
        @SerializedName("coordinates") val coordinates: URBIPlannerCoordinates,
        @SerializedName("name") val name: String,
        @SerializedName("transitStop") val transitStop: URBIPlannerStop? = null,
        @SerializedName("vehicleRentalStation") val vehicleRentalStation: URBIPlannerStation? = null
) : Serializable
