/*
 * Pairs a Vehicle with a distance stored as a Long; nothing here limits its range.
 */
package com.quaderio.android.model.v3

data class VehicleMatch(
    val distanceInMeters: Long,
    val vehicle: Vehicle
)
