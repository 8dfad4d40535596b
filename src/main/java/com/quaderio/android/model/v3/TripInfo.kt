/*
 * Pairs a route and scheduled trip with optional string-keyed availability resource lists.
 */
package com.quaderio.android.model.v3

data class TripInfo(val route: Route,
    val scheduledTrip: ScheduledTrip,
    val resourceMap: Map<String, ArrayList<AvailabilityResource>>?)
