/*
 * Fans each call out to every wrapped backend, in list order.
 */
package it.dralelia.analytics

import android.os.Bundle

class CompoundAnalytics(private val analytics: List<Analytics<out Event>>) {

    fun pageStart(screenName: String) = execute { pageStart(screenName) }
    fun pageEnd(screenName: String) = execute { pageEnd(screenName) }

    fun setUserProperty(name: String, value: String) = execute { setUserProperty(name, value) }

    fun logEvent(internalEvent: InternalEvent, params: Bundle? = null) = execute {
        logEvent(internalEvent, params)
    }

    /**
     * Each backend runs in its own try, so an exception is printed and the remaining backends
     * still receive the call.
     */
    private fun execute(block: (Analytics<out Event>.() -> Unit)) = analytics.forEach {
        try {
            block(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
