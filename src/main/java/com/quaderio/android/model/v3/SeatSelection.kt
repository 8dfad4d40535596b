/*
 * Ties one passenger to one seat in one wagon of a trip; seatAlt is the only field that may be
 * null.
 */
package com.quaderio.android.model.v3

data class SeatSelection(
    val passengerId: String,
    val seat: String,
    val tripId: String,
    val wagon: String,
    val seatAlt: String?,
)
