/*
 * Pairs a trip search id with a time value in milliseconds.
 */
package co.fendetor.trip.openapi.model

data class UrbiTripSearchIdEta(
        val tripSearchId: String,
        val timeMilliSec: Long
)
