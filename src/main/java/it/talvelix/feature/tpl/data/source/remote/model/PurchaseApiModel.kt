/*
 * Models a purchase response: an SCA-required flag, a nullable client secret, an amount in cents
 * with its currency, a payment id and ticket ids.
 */
package it.talvelix.feature.tpl.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Here purchasedTicketsIds is declared non-null, unlike in PaymentApiModel.
 */
data class PurchaseApiModel(
  @SerializedName("is_sca_required")
  val isSCARequired: Boolean,
  @SerializedName("client_secret")
  val clientSecret: String?,
  @SerializedName("amount_in_cents")
  val amountInCents: Int,
  @SerializedName("currency")
  val currency: String,
  @SerializedName("payment_id")
  val paymentId: String,
  @SerializedName("purchased_tickets_ids")
  val purchasedTicketsIds: List<String>
)
