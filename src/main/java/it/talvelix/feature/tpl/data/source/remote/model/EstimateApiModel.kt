/*
 * Models a price estimate: two recap texts, an amount and a currency.
 */
package it.talvelix.feature.tpl.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The amount is held in whole cents, so 250 means 2.50 of the currency.
 */
data class EstimateApiModel(
  @SerializedName("recap_title")
  val recapTitle: String,
  @SerializedName("recap_description")
  val recapDescription: String,
  @SerializedName("amount_in_cents")
  val amountInCents: Int,
  @SerializedName("currency")
  val currency: String
)
