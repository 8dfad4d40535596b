/*
 * Pairs a passenger and offer with one of four statuses; add-ons grouped by string key, seat,
 * wagon, ticket and loyalty points may be null.
 */
package com.quaderio.android.model.v3

import java.math.BigDecimal

data class ReservationDetail(
	val offer: Offer,
	val passengerId: String,
	val status: Status,

	val addOnMap: Map<String, ArrayList<ReservationAddOn>>?,
	val bookingLoyaltyPoints: BigDecimal?,
    val cpCode: String?,
    val pnr: String?,
    val seat: String?,
    val service:TripService?,
    val ticketNumber:String?,
    val wagon:String?
) {
    enum class Status {
        CANCELLED,
        OFFERED,
        SELECTED,
        SOLD
    }
}
