package com.quaderio.android.model.v3

/**
 *  FieldValidation
 *
 * @param provider Name of the service control that produced this result
 * @param status Result of the check
 */
data class FieldValidation(
        val provider: String,
        val status: Status
) {
    /**
     * Result of the check
     * Values: ACCEPTED,REJECTED,PENDING
     */
    enum class Status {
        /**
         * PENDING means the check has no final answer yet, distinct from a rejection.
         */
        ACCEPTED,
        REJECTED,
        PENDING;
    }
}
