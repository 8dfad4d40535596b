/*
 * Pairs a ticket id with a quantity, read from the ticket_id and quantity keys.
 */
package it.talvelix.feature.tpl.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class EstimateTicket(
  @SerializedName("ticket_id")
  val ticketId: String,
  @SerializedName("quantity")
  val quantity: Int
)
