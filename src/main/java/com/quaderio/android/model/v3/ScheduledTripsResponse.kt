/*
 * Pairs a required list of ScheduledTrip entries with agency, language, status, error, exception
 * and timing details, every one of which is nullable.
 */
package com.quaderio.android.model.v3

data class ScheduledTripsResponse(
    val scheduledTrips: ArrayList<ScheduledTrip>,
    val agencyCode: String?,
    val agencyOperatorCode: String?,
    val errors: ArrayList<RequestError>?,
    val exception: String?,
    val language: String?,
    val responseTimeInMillis: Long?,
    val status: String?,
    val timestamp: String?
)
