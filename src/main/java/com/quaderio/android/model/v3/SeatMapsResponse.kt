/*
 * Wraps a non-null, mutable ArrayList of SeatMap entries; the list itself may still be empty.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class SeatMapsResponse(
    val seatMaps: ArrayList<SeatMap>,
)
