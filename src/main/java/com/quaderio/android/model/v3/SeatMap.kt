/*
 * Holds one seat layout string for a wagon, plus an optional available-seat count.
 */
package com.quaderio.android.model.v3

data class SeatMap(
    val layout: String,
    val wagon: String,
    val availableSeats: Int?,
)
