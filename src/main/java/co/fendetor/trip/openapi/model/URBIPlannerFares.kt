/*
 * Serializable fare for one provider and pricing plan in a given currency; amount and the minimum
 * and maximum range bounds are optional and default to null.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class URBIPlannerFares(
    @SerializedName("currency")
    val currency: String,

    @SerializedName("pricingPlanId")
    val pricingPlanId: String,

    @SerializedName("provider")
    val provider: String,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("amountRangeMinimum")
    val amountRangeMinimum: Double? = null,

    @SerializedName("amountRangeMaximum")
    val amountRangeMaximum: Double? = null,
) : Serializable
