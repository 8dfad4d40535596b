/*
 * Forwards analytics events, tagged with their target apps, to a single function installed at
 * runtime. Each log helper builds a parameter map, wraps it in a UTrackerEvent.UAnalyticsEvent and
 * passes it to trackEvent, which invokes that function. Until initTrackerFun runs, every event is
 * silently dropped because the function is null, and a later call replaces the earlier function.
 */
package com.quaderio.android.core.analytics

import com.quaderio.android.model.utility.java.AppName

object UAnalyticsTracker {

    private var logEventSuperFun: ((event: UTrackerEvent, appToTrackFor: List<AppName>) -> Unit)? =
        null

    fun trackEvent(event: UTrackerEvent, appToTrackFor: List<AppName>) {
        logEventSuperFun?.invoke(event, appToTrackFor)
    }

    fun logScreenViewEvent(
        appToTrackFor: List<AppName>,
        screenName: String,
        screenClass: String,
        moduleName: String,
        otherParams: Map<String, String>? = null
    ) {
        val params = mutableMapOf(
                ANALYTICS_PARAM_SCREEN_NAME to screenName,
                ANALYTICS_PARAM_SCREEN_CLASS to screenClass,
                ANALYTICS_PARAM_MODULE_NAME to moduleName
        )
        // Caller-supplied otherParams are added after the fixed keys, so an entry named
        // screen_name, screen_class or module_name overwrites the value given as an argument.
        if (!otherParams.isNullOrEmpty()) params.putAll(otherParams)

        trackEvent(
                UTrackerEvent.UAnalyticsEvent(
                        event = ANALYTICS_EVENT_SCREEN_VIEW,
                        params = params
                ),
                appToTrackFor
        )
    }

    fun logSimpleScreenViewEvent(
        appToTrackFor: List<AppName>,
        screenName: String
    ) {
        val params = mutableMapOf(
                ANALYTICS_PARAM_SCREEN_NAME to screenName
        )
        trackEvent(
                UTrackerEvent.UAnalyticsEvent(
                        event = ANALYTICS_EVENT_SCREEN_VIEW,
                        params = params
                ),
                appToTrackFor
        )
    }

    fun logGenericEvent(
        appToTrackFor: List<AppName>,
        eventName: String,
        otherParams: Map<String, String>? = null
    ) {
        val params = mutableMapOf(
                ANALYTICS_PARAM_EVENT_CUSTOM_NAME to eventName
        )
        // The same override applies here: an otherParams entry keyed event_custom_name replaces
        // eventName.
        if (!(otherParams.isNullOrEmpty())) params.putAll(otherParams)

        trackEvent(
                UTrackerEvent.UAnalyticsEvent(
                        event = ANALYTICS_EVENT_GENERIC,
                        params = params
                ),
                appToTrackFor
        )
    }

    fun initTrackerFun(logEventFun: (event: UTrackerEvent, appToTrackFor: List<AppName>) -> Unit) {
        logEventSuperFun = logEventFun
    }

    fun setUserId(userId: String, appToTrackFor: List<AppName>) {
        // The user id travels as the first element of the event pair, with the set_user_id
        // constant as its second element and no params.
        trackEvent(
            UTrackerEvent.UAnalyticsEvent(
                event = Pair(userId, ANALYTICS_PARAM_SET_USER_ID),
                null
            ),
            appToTrackFor
        )
    }
}
