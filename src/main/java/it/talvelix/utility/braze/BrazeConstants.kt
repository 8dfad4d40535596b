/*
 * Holds the Braze alias key and the custom event names sent to Braze, as shared compile-time
 * string constants.
 */
package it.talvelix.utility.braze

object BrazeConstants {

    const val BRAZE_ALIAS_NAME_KEY = "device_id"

    const val EVENT_ONBOARD_SKIP = "onboard_skip"
    const val EVENT_ONBOARD_USER_COMPLETED = "onboard_user_completed"
    const val EVENT_TRAIN_TAPPED = "train_tapped"
    const val EVENT_TPL_TAPPED = "tpl_tapped"
    const val VEHICLE_ADDED = "vehicle_added"
}
