/*
 * Holds one departure; every field is nullable, so callers must handle absence.
 */
package com.quaderio.android.model.v3

data class Departure(
    val line: Line?,
    val realtime: Boolean?,
    val stopId: String?,
    val tripId: String?,
    val time: Long?
)
