package com.quaderio.android.core.analytics

/**
 * This class includes different kind of events which are currently sent
 * to Adjust, Analytics, and Crashlytics
 */
sealed class UTrackerEvent {
    /**
     * The key defaults to "maskedCustomerCode" when only a value is given.
     */
    class UUserProperty(val key: String = "maskedCustomerCode", val value: String): UTrackerEvent()
    class UAnalyticsEvent(
        val event: Pair<String, String>,
        val params: Map<String, String>? = null
    ): UTrackerEvent()
    /**
     * Both fields are optional, so a log may carry an error, a message, both or neither.
     */
    class UCrashlyticsLog(val error: Throwable? = null, val message: String? = null): UTrackerEvent()
    class UAdjustEvent(val eventName: String): UTrackerEvent()
}
