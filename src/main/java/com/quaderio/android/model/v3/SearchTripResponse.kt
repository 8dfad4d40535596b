/*
 * Holds the TripOption results with their passengers, a page index and a return flag; only the
 * page count may be null.
 */
package com.quaderio.android.model.v3

data class SearchTripResponse(
    val pageIndex: Int,
    val passengers: ArrayList<TripPassenger>,
    val returnFlag: Boolean,
    val tripOptions: ArrayList<TripOption>,
    val npages: Int?
)
