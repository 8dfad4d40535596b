/*
 * Wraps a list of EstimateTicket entries, each pairing a ticket id with a quantity.
 */
package it.talvelix.feature.tpl.data.source.remote.model

data class EstimateRequestApiModel(
  val tickets: List<EstimateTicket>
)
