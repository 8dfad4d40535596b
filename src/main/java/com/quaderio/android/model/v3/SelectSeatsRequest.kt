/*
 * Carries seat selections and return-trip seat selections as two separate lists of SeatSelection,
 * either of which may be null.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class SelectSeatsRequest(
    val returnSeatSelections: ArrayList<SeatSelection>?,
    val seatSelections: ArrayList<SeatSelection>?,
)
