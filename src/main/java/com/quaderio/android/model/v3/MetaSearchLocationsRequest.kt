/*
 * Search input whose position is nullable and whose departure id defaults to null.
 */
package com.quaderio.android.model.v3

data class MetaSearchLocationsRequest(
    val providers: ArrayList<String>,
    val query: String,
    val userPosition: Coordinates?,
    val departureLocationId: String? = null,
)
