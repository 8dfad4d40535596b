/*
 * Bundles passengers, an outbound and a return TripSearch, and a TripOptionSelection; all four may
 * be null.
 */
package com.quaderio.android.model.v3

data class SearchTripRequest(
    val passengers: ArrayList<TripPassenger>?,
    val tripSearch: TripSearch?,
    val tripOptionSelection: TripOptionSelection?,
    val returnTripSearch: TripSearch?
)
