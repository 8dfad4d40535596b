/*
 * Holds one trip's availability: required dates, company and resources grouped by string key, plus
 * nullable codes, ship name and estimates.
 */
package com.quaderio.android.model.v3

data class AvailabilityTrip (
    val arrivalDate: Long,
    val company: String,
    val departureDate: Long,
    val resourceMap: Map<String, ArrayList<AvailabilityResource>>,
    val estimatesResponse: ExtendedEstimatesResponse?,
    val routeCode: String?,
    val shipCode: String?,
    val shipName: String?,
    val tripCode: String?
)
