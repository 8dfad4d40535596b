/*
 * Trip search criteria; only the departure time cannot be null.
 */
package com.quaderio.android.model.v3

data class TripSearch(
    val departureTime: Long,
    val arrivalLocationId: String?,
    val departureLocationId: String?,
    val maxNumberOfChanges: Int?
)
