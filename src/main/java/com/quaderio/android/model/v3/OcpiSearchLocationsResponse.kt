/*
 * Holds location search results as a mutable list of location records.
 */
package com.quaderio.android.model.v3

data class OcpiSearchLocationsResponse(
    val searchLocationDtos: ArrayList<OcpiSearchLocationDto>
)
