/*
 * Carries one trip's company, trip code and Long arrival and departure values; the ship code and
 * name may be null.
 */
package com.quaderio.android.model.v3

data class ScheduledTrip(
    val arrivalDate: Long,
    val company: String,
    val departureDate: Long,
    val tripCode: String,
    val shipCode: String?,
    val shipName: String?
)
