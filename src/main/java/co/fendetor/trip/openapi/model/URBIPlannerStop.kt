/*
 * Immutable stop record that Gson reads through its @SerializedName keys and that is Serializable;
 * only pricingPlanId may be left out, and it defaults to null.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class URBIPlannerStop(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("gtfsId")
    val gtfsId: String,
    @SerializedName("pricingPlanId")
    val pricingPlanId: String? = null,
) : Serializable
