/*
 * Models a payment status: an SCA-waiting flag and a nullable list of purchased ticket ids.
 */
package it.talvelix.feature.tpl.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class PaymentApiModel(
  @SerializedName("waiting_sca")
  val waitingSCA: Boolean,
  @SerializedName("purchased_tickets_ids")
  val purchasedTicketsIds: List<String>?
)
