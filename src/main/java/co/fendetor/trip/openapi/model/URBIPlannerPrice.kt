/*
 * Carries a currency plus an optional exact amount and optional range bounds. Serializable is
 * needed because the Serializable route holds it as a field.
 */
package co.fendetor.trip.openapi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class URBIPlannerPrice(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("amountRangeMinimum")
    val amountRangeMinimum: Double? = null,
    @SerializedName("amountRangeMaximum")
    val amountRangeMaximum: Double? = null
) : Serializable
