/*
 * Describes one station as an immutable record that Gson fills from JSON, binding each property to
 * the key of the same name, and that Java serialization can also carry. Availability and capacity
 * are Double, so a JSON count of 4 reads as 4.0.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * pricingPlanId is the only optional field, and it stays null when a Kotlin caller leaves it out.
 */
data class URBIPlannerStation(
    @SerializedName("id")
    val id: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("network")
    val network: String,
    @SerializedName("vehiclesAvailable")
    val vehiclesAvailable: Double,
    @SerializedName("spacesAvailable")
    val spacesAvailable: Double,
    @SerializedName("capacity")
    val capacity: Double,
    @SerializedName("allowDropoff")
    val allowDropoff: Boolean,
    @SerializedName("allowPickup")
    val allowPickup: Boolean,
    @SerializedName("allowOverloading")
    val allowOverloading: Boolean,
    @SerializedName("pricingPlanId")
    val pricingPlanId: String? = null,
) : Serializable
