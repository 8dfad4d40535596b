/*
 * Immutable record of a location's address, name, provider, and two flags: available EVSE and fast
 * charger.
 */
package com.quaderio.android.model.v3

data class OcpiLocationPoi(
        val address: String,
        val hasAvailableEvse: Boolean,
        val hasFastCharger: Boolean,
        val locationId : String,
        val name: String,
        val provider: String)
