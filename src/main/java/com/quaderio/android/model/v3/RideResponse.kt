/*
 * Wraps one optional Ride, which defaults to null when absent.
 */
package com.quaderio.android.model.v3

data class RideResponse(
        val ride: Ride? = null
)
