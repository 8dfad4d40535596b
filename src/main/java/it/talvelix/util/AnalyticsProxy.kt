/*
 * Builds one analytics facade that sends each app event to a Firebase tracker and a Google
 * Analytics tracker. Each tracker gets a mapping lambda that turns an app event into its own event
 * type or null. A DraleliaEvent maps to an event in both trackers, a DraleliaEventTrace maps only
 * in Firebase, and any other event maps to null in both.
 */
package it.talvelix.util

import android.content.Context
import android.os.Bundle
import it.talvelix.R
import it.talvelix.analytics.DraleliaEvent
import it.talvelix.analytics.DraleliaEventTrace
import it.dralelia.analytics.Analytics
import it.dralelia.analytics.CompoundAnalytics
import it.dralelia.analytics.Event
import it.dralelia.analytics.FirebaseAnalyticsProxy
import it.dralelia.analytics.FirebaseEvent
import it.dralelia.analytics.GenericEvent
import it.dralelia.analytics.GoogleAnalyticsProxy
import it.dralelia.analytics.InternalEvent

/*
 * Client for analytics.
 */
internal class AnalyticsProxy(context: Context) {

    /**
     * When a Bundle is passed in, it is reused, so the keys below are written into the caller's
     * Bundle; otherwise a new one is created.
     */
    private val firebaseAnalytics: Analytics<out Event> = FirebaseAnalyticsProxy(context, { internalEvent, args ->
        val params = args ?: Bundle()

        when (internalEvent) {
            is DraleliaEvent -> {
                params.putString("EVENT_CATEGORY", internalEvent.category)
                FirebaseEvent(internalEvent.action, params)
            }
            is DraleliaEventTrace -> {
                params.putString("EVENT_CATEGORY", internalEvent.category)
                // Example: category "nav" and trace "home>map" put both keys in the params of a
                // Firebase event named by the action.
                params.putString("trace", internalEvent.trace)
                FirebaseEvent(internalEvent.action, params)
            }
            else -> null
        }
    })

    /**
     * Only plain DraleliaEvent is mapped for Google Analytics. Returning null for traced events
     * keeps them out of this tracker.
     */
    private val googleAnalytics: Analytics<out Event> = GoogleAnalyticsProxy(context, context.resources.getString(R.string.ga_trackingId), { internalEvent, _ ->
        when (internalEvent) {
            is DraleliaEvent -> GenericEvent(internalEvent.category, internalEvent.action)
            else -> null
        }
    })

    /**
     * Firebase comes before Google Analytics in this list.
     */
    val analytics: CompoundAnalytics = CompoundAnalytics(listOf(firebaseAnalytics, googleAnalytics))
}
