/*
 * Base for one analytics backend: subclasses send pages, user properties and events, while
 * logEvent translates app events first.
 */
package it.dralelia.analytics

import android.os.Bundle

abstract class Analytics<E : Event>(val eventMapper: (InternalEvent, Bundle?) -> E?) {

    fun logEvent(internalEvent: InternalEvent, params: Bundle? = null) {
        // A null from the mapper skips this backend, so nothing reaches logInternal.
        val event = eventMapper.invoke(internalEvent, params) ?: return
        logInternal(event)
    }

    abstract fun setUserProperty(name: String, value: String)

    abstract fun pageStart(screenName: String)
    abstract fun pageEnd(screenName: String)

    abstract fun logInternal(event: E)
}
