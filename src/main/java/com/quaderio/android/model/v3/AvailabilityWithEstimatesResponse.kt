/*
 * Wraps a nullable list of availability trips, so callers must handle null.
 */
package com.quaderio.android.model.v3

data class AvailabilityWithEstimatesResponse (
    val availabilityTrips: ArrayList<AvailabilityTrip>?
)
