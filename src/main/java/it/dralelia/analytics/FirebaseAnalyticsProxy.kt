/*
 * Sends screen views, user properties and mapped events to Firebase Analytics through one instance
 * obtained from the context.
 */
package it.dralelia.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsProxy(context: Context,
                             eventMapper: (InternalEvent, Bundle?) -> FirebaseEvent?
)  : Analytics<FirebaseEvent>(eventMapper) {

    private val delegate = FirebaseAnalytics.getInstance(context)

    override fun pageStart(screenName: String) {
        // Each screen start is logged as a SCREEN_VIEW event whose bundle holds only the screen
        // name; pageEnd below sends nothing.
        delegate.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
    }

    override fun pageEnd(screenName: String) {}

    override fun setUserProperty(name: String, value: String) = delegate.setUserProperty(name, value)

    override fun logInternal(event: FirebaseEvent) = delegate.logEvent(event.name, event.params)
}
