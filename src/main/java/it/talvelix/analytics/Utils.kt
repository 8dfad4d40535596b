/*
 * Holds constant parameter keys, one for the event category and one for the trace.
 */
package it.talvelix.analytics

class Utils {

    companion object {
        const val PARAM_CATEGORY = "EVENT_CATEGORY"
        const val PARAM_TRACE = "trace"
    }

}
