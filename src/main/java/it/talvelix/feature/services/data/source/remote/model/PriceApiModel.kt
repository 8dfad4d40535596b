/*
 * Holds one price entry that Gson parses from JSON, each snake_case key mapped to a property by
 * SerializedName.
 */
package it.talvelix.feature.services.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts are Int values, and the last three fields are nullable.
 */
data class PriceApiModel(
    @SerializedName("description")
    val description: String,
    @SerializedName("full_amount")
    val fullAmount: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("minimum_amount")
    val minimumAmount: Int?,
    @SerializedName("unit_amount")
    val unitAmount: Int?,
    @SerializedName("unit")
    val unit: String?
)
