/*
 * Describes one station on the map by provider, id, location and two counts, free parking slots
 * and available vehicles, which Gson reads from the matching JSON keys.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SMMapItemStation(

    @SerializedName("provider")
    val provider: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("freeParkingSlots")
    val freeParkingSlots: Int,

    @SerializedName("availableVehicles")
    val availableVehicles: Int,

    @SerializedName("coordinates")
    val coordinates: CommCoordinates

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
