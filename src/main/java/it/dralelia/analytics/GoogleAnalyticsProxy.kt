/*
 * Routes analytics calls to a Google Analytics tracker created once from trakerId; mapped events
 * become category and action hits.
 */
package it.dralelia.analytics

import android.content.Context
import android.os.Bundle

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

class GoogleAnalyticsProxy(context: Context,
                           trakerId: String,
                           eventMapper: (InternalEvent, Bundle?) -> GenericEvent?
)  : Analytics<GenericEvent>(eventMapper) {

    private val delegate: Tracker = GoogleAnalytics.getInstance(context).newTracker(trakerId)

    /**
     * Setting the screen name sends no hit; it only tags later hits.
     */
    override fun pageStart(screenName: String) = delegate.setScreenName(screenName)

    override fun pageEnd(screenName: String) {}

    override fun setUserProperty(name: String, value: String) = delegate.set(name, value)

    /**
     * Only category and action are sent; no label or value is set.
     */
    override fun logInternal(event: GenericEvent) = delegate.send(
        HitBuilders.EventBuilder().setCategory(event.category).setAction(event.action).build()
    )
}
