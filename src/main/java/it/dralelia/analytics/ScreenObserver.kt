/*
 * Ties a screen's lifecycle to analytics: it registers itself on construction, then reports page
 * start on resume and page end on pause.
 */
package it.dralelia.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ScreenObserver(
    private val screenName: String,
    private val compoundAnalytics: CompoundAnalytics,
    lifecycle: Lifecycle
) : LifecycleObserver {

    init {
        // Registering in init means no separate call is needed after construction.
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onPageStart() {
        compoundAnalytics.pageStart(screenName)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPageEnd() {
        compoundAnalytics.pageEnd(screenName)
    }
}
