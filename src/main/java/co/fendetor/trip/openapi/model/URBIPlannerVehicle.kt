/*
 * Holds one vehicle from a planner response as a Serializable record whose fields map through
 * @SerializedName to same-named JSON keys; only pricingPlanId is nullable and defaults to null.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class URBIPlannerVehicle(
        @SerializedName("id")
        val id: String,

        @SerializedName("provider")
        val provider: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("network")
        val network: String,

        @SerializedName("propulsionType")
        val propulsionType: String,

        @SerializedName("pricingPlanId")
        val pricingPlanId: String? = null
) : Serializable
