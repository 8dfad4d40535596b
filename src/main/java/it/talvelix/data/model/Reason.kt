/*
 * Lists the reasons that can be given, and getLabel maps each one to a string resource id.
 */
package it.talvelix.data.model

import it.talvelix.R

enum class Reason {
    NOT_NEEDED,
    WAITING_TIME,
    RESCHEDULE,
    OTHER_SOLUTION,
    OTHER,
    NONE,
    NONE_SCHEDULED,
    CANCEL_ACTIVE;

    companion object {
        /**
         * OTHER and CANCEL_ACTIVE have no branch of their own and fall into else, so both get the
         * reason_other label.
         */
        fun getLabel(reason: Reason): Int {
            when(reason){
                NOT_NEEDED -> return R.string.reason_not_needed
                WAITING_TIME -> return R.string.reason_waiting_time
                RESCHEDULE -> return R.string.reason_reschedule
                OTHER_SOLUTION -> return R.string.reason_other_solution
                NONE -> return R.string.reason_none
                NONE_SCHEDULED -> return R.string.reason_none_scheduled
                else -> return R.string.reason_other
            }
        }
    }
}
