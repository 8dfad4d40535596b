/*
 * Describes one vehicle marker on the map by provider, id, type, fuel type, location and three
 * flags, which Gson reads from the matching JSON keys.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SMMapItemVehicle(

    @SerializedName("provider")
    val provider: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: SMMapItemVehicleType,

    @SerializedName("hasOffer")
    val hasOffer: Boolean,

    @SerializedName("isSpecial")
    val isSpecial: Boolean,

    @SerializedName("fuelType")
    val fuelType: SMFuelType,

    @SerializedName("hasFullIntegration")
    val hasFullIntegration: Boolean,

    @SerializedName("coordinates")
    val coordinates: CommCoordinates

) : Serializable {
    companion object {
        /**
         * This uses the same fixed serialization version as the other map models.
         */
        private const val serialVersionUID: Long = 123L
    }
}
