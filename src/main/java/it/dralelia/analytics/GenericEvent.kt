/*
 * Event shape for category-and-action trackers, as built by GoogleAnalyticsProxy.
 */
package it.dralelia.analytics

data class GenericEvent(val category: String, val action: String) : Event
