/*
 * Serializable description of a hailable vehicle: its id, provider, name, network and arrival
 * text, plus an optional pricing plan id and price, each read from the matching JSON key.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class URBIPlannerHailVehicle(
    @SerializedName("id")
    val id: String,

    @SerializedName("provider")
    val provider: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("network")
    val network: String,

    @SerializedName("arrival")
    val arrival: String,

    @SerializedName("pricingPlanId")
    val pricingPlanId: String? = null,

    @SerializedName("price")
    val price: URBIPlannerPrice? = null
) : Serializable
