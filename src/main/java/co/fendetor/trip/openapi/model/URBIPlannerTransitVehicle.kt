/*
 * Models one transit vehicle as an immutable record that Gson builds from JSON by its
 * @SerializedName keys. The mode is read into the nested Mode enum rather than kept as text.
 * Colors stay plain strings, and only pricingPlanId is nullable, defaulting to null.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class URBIPlannerTransitVehicle(
    @SerializedName("id")
    val id: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("network")
    val network: String,
    @SerializedName("shortName")
    val shortName: String,
    @SerializedName("tripHeadsign")
    val tripHeadsign: String,
    @SerializedName("mode")
    val mode: Mode,
    @SerializedName("color")
    val color: String,
    @SerializedName("textColor")
    val textColor: String,
    @SerializedName("wheelchairAccessible")
    val wheelchairAccessible: Boolean,
    @SerializedName("agency")
    val agency: String,
    @SerializedName("pricingPlanId")
    val pricingPlanId: String? = null,
) : Serializable {
    enum class Mode(val value: String) {
        @SerializedName("train") train("train"),
        @SerializedName("coach") coach("coach"),
        @SerializedName("subway") subway("subway"),
        @SerializedName("bus") bus("bus"),
        @SerializedName("tram") tram("tram"),
        @SerializedName("ferry") ferry("ferry"),
        @SerializedName("airplane") airplane("airplane"),
        /**
         * The JSON text has an underscore, so "cable_car" maps to cableCar.
         */
        @SerializedName("cable_car") cableCar("cable_car"),
        @SerializedName("gondola") gondola("gondola"),
        @SerializedName("funicular") funicular("funicular"),
        @SerializedName("trolleybus") trolleybus("trolleybus"),
        @SerializedName("monorail") monorail("monorail")
    }
}
