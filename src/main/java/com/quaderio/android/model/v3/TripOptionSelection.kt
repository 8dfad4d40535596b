/*
 * Bundles chosen offers, optional add-ons and optional seats for one trip option id.
 */
package com.quaderio.android.model.v3

data class TripOptionSelection (
	val tripOfferSelections : ArrayList<TripOfferSelection>,
	val tripOptionId : String,
	val addOnSelections : ArrayList<AddOnSelection>?,
	val seatSelections : ArrayList<SeatSelection>?
)
