package com.quaderio.android.model.v3

/**
 * Request for booking passes
 */
data class CreateBookingPassRequest(
    val tripGroupId: String,
    val tripId: String,
    val tripOptionId: String
)
