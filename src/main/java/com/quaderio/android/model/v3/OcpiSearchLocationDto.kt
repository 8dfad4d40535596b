/*
 * Carries one location search result: its id, display text, coordinates and two availability
 * flags.
 */
package com.quaderio.android.model.v3

data class OcpiSearchLocationDto(
    val address: String,
    val brand: String,
    val coordinates: Coordinates,
    val hasAvailableEvse: Boolean,
    val hasFastCharger: Boolean,
    val id: OcpiLocationRecordId,
    val name: String
)
