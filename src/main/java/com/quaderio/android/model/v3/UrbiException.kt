/*
 * Holds an error as plain data rather than as a Throwable. Its fields mirror a Throwable's cause,
 * messages, stack trace and suppressed list, and add an error code, format arguments, required
 * fields, and the provider's response and status, all nullable.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class UrbiException(
        val cause: Throwable?,
        val errorCode: ErrorCode?,
        val errorFormatArgs: ArrayList<Any?>?,
        val localizedMessage: String?,
        val message: String?,
        val requiredFields: ArrayList<String?>?,
        val responseFromProvider: String?,
        val stackTrace: ArrayList<StackTraceElement?>?,
        val statusFromProvider: Boolean?,
        val suppressed: ArrayList<Throwable?>?
) {
    /**
     * Error categories that errorCode can take; a null errorCode means no category was given.
     */
    enum class ErrorCode {
        INVALID_PARAMETERS,
        PROVIDER_INVALID_PAYMENT,
        PROVIDER_CONFIRM_PHONE_NUMBER,
        PROVIDER_GENERIC_ERROR,
        ORDER_ABANDONED,
        OUTSIDE_PARKING_AREA,
        OUTSIDE_BUSINESS_AREA,
        CHECK_HELMETS,
        CHECK_TOPBOX,
        UPGRADE_YOUR_APP,
        JWT_EXPIRED
    }
}
