/*
 * Holds an optional list of rides, where null is distinct from empty.
 */
package com.quaderio.android.model.v3

data class RidesResponse(
        val rides: List<Ride>? = null
)
