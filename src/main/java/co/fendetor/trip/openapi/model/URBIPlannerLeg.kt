/*
 * Gson-mapped, Serializable model of one leg of a planned route. It holds timing, distance and
 * emissions figures, the start and end places, the travel mode and a path colour. Price and the
 * rental, transit or hail vehicle details are nullable and default to null when built in Kotlin.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so Java serialization of a leg also needs every nested object it holds
 * to be serializable.
 */
data class URBIPlannerLeg(
        @SerializedName("departureTime") val departureTime: Double,
        @SerializedName("arrivalTime") val arrivalTime: Double,
        /** Duration of the leg in seconds */
        @SerializedName("durationSeconds") val durationSeconds: Double,
        /** Estimated emitted carbon emissions for this leg in grams */
        @SerializedName("emissionsGramsCo2e") val emissionsGramsCo2e: Double,
        @SerializedName("start") val start: URBIPlannerLocation,
        @SerializedName("end") val end: URBIPlannerLocation,
        @SerializedName("mode") val mode: Mode,
        @SerializedName("path") val path: String?,
        @SerializedName("pathColor") val pathColor: String,
        @SerializedName("distanceMeters") val distanceMeters: Double,
        @SerializedName("price") val price: URBIPlannerPrice? = null,
        /** Optional vehicle data for a rental vehicle leg */
        @SerializedName("vehicleRental") val vehicleRental: URBIPlannerVehicle? = null,
        @SerializedName("vehicleTransit") val vehicleTransit: URBIPlannerTransitVehicle? = null,
        @SerializedName("vehicleHail") val vehicleHail: URBIPlannerHailVehicle? = null
) : Serializable {
    /**
     * Each constant's SerializedName and value are the same lowercase string, so Gson's JSON text
     * and value always agree.
     */
    enum class Mode(val value: String) {
        @SerializedName("car") car("car"),
        @SerializedName("bike") bike("bike"),
        @SerializedName("kickscooter") kickscooter("kickscooter"),
        @SerializedName("scooter") scooter("scooter"),
        @SerializedName("transit") transit("transit"),
        @SerializedName("walk") walk("walk"),
        @SerializedName("hail") hail("hail")
    }
}
