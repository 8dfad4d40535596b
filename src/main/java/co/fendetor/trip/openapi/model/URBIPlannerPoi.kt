/*
 * Holds one point of interest read from JSON under the listed Gson keys; pricingPlanId is its only
 * nullable property.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName

data class URBIPlannerPoi(
    @SerializedName("id")
    val id: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("network")
    val network: String,
    @SerializedName("pricingPlanId")
    val pricingPlanId: String? = null,
)
