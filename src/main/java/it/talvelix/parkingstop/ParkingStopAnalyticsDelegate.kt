/*
 * Sink for analytics events; the engine's reference to it may be null.
 */
package it.talvelix.parkingstop

import it.talvelix.parkingstop.analytics.AnalyticEvent

interface ParkingStopAnalyticsDelegate {
    fun logEvent(eventName: AnalyticEvent)
}
