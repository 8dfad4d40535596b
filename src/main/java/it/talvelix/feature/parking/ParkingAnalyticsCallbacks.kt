/*
 * Bundles the hook that the parking SDK's analytics events are forwarded to.
 */
package it.talvelix.feature.parking

import it.talvelix.parkingstop.analytics.AnalyticEvent

data class ParkingAnalyticsCallbacks(
    val logEvent: (AnalyticEvent) -> Unit,
)
