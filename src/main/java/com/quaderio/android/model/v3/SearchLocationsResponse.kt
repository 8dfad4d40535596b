/*
 * Wraps a non-nullable list of BookingLocation results.
 */
package com.quaderio.android.model.v3

data class SearchLocationsResponse(
    val locations: ArrayList<BookingLocation>
)
