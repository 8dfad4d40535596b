/*
 * Defines the string keys used in analytics parameter maps and the event pairs passed to
 * UAnalyticsEvent.
 */
package com.quaderio.android.core.analytics

/**
 * CONSTANT ANALYTICS PARAMS
 */
const val ANALYTICS_PARAM_SCREEN_NAME: String = "screen_name"
const val ANALYTICS_PARAM_SCREEN_CLASS: String = "screen_class"
const val ANALYTICS_PARAM_MODULE_NAME: String = "module_name"
const val ANALYTICS_PARAM_EVENT_CUSTOM_NAME: String = "event_custom_name"
const val ANALYTICS_PARAM_INPUT_DATA_ERROR: String = "input_data_error"
const val ANALYTICS_PARAM_BANNER_NAME: String = "banner_name"
const val ANALYTICS_PARAM_FILTER_NAME: String = "filter_name"
const val ANALYTICS_PARAM_FAQ_NAME: String = "faq_name"
const val ANALYTICS_PARAM_SERVICE_NAME: String = "service_name"
const val ANALYTICS_PARAM_PARTNER_NAME: String = "partner_name"
/**
 * Unlike the keys above, setUserId uses this value as the second element of an event pair rather
 * than as a parameter key.
 */
const val ANALYTICS_PARAM_SET_USER_ID: String = "set_user_id"

/**
 * ANALYTICS EVENTS
 */
val ANALYTICS_EVENT_SCREEN_VIEW = Pair("screen_view", "screen_view")
/**
 * Each pair holds a name first; the generic pair and every tap pair share "evento" as the second
 * element, while the screen-view pair repeats its name in both.
 */
val ANALYTICS_EVENT_GENERIC = Pair("evento", "evento")
val ANALYTICS_EVENT_TAP_ICONA = Pair("tap_icona", "evento")
val ANALYTICS_EVENT_TAP_BANNER = Pair("tap_banner", "evento")
val ANALYTICS_EVENT_TAP_LINK = Pair("tap_link", "evento")
val ANALYTICS_EVENT_TAP_VOCE = Pair("tap_voce", "evento")
val ANALYTICS_EVENT_TAP_CTA = Pair("tap_cta", "evento")
