/*
 * Holds the full details of one vehicle, with Gson mapping each property to the JSON key in its
 * annotation. The last four properties are nullable and default to null, so Kotlin callers may
 * leave them out.
 */
package co.fendetor.openapi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SMMapItemDetailVehicle(

    @SerializedName("provider")
    val provider: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("type")
    val type: SMMapItemVehicleType,

    @SerializedName("coordinates")
    val coordinates: CommCoordinates,

    @SerializedName("fuel")
    val fuel: SMFuel,

    @SerializedName("hasFullIntegration")
    val hasFullIntegration: Boolean,

    @SerializedName("movingPrice")
    val movingPrice: String,

    @SerializedName("rentalPreconditions")
    val rentalPreconditions: SMRentalPreconditions,

    @SerializedName("model")
    val model: SMVehicleModel? = null,

    @SerializedName("parkedPrice")
    val parkedPrice: String? = null,

    @SerializedName("unlockPrice")
    val unlockPrice: String? = null,

    @SerializedName("dailyPrice")
    val dailyPrice: String? = null

) : Serializable {
    companion object {
        /**
         * This fixes the Java serialization version, so serialized instances stay readable only
         * while this value and the field layout stay compatible.
         */
        private const val serialVersionUID: Long = 123L
    }
}
