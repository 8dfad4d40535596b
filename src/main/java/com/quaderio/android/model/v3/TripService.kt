package com.quaderio.android.model.v3

/**
 * The service class an offer or a reservation belongs to (e.g. a train's travel class): its id and
 * the name shown to the user.
 */
data class TripService(
    val id: String,
    val name: String?
)
