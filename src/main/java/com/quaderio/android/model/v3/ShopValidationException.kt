/*
 * Describes a shop validation error as plain data: Throwable-like fields plus an ErrorCode,
 * provider status and response, and a requiredFields list. It extends nothing, so it cannot be
 * thrown.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

/**
 * stackTrace resolves to this package's StackTraceElement, not the java.lang one.
 */
data class ShopValidationException(

    val cause: Throwable?,

    val errorCode: ErrorCode?,

    val errorFormatArgs: ArrayList<Any>?,

    val localizedMessage: String?,

    val message: String?,

    val requiredFields: ArrayList<String>?,

    val responseFromProvider: String?,

    val stackTrace: ArrayList<StackTraceElement>?,

    val statusFromProvider: Boolean?,

    val suppressed: ArrayList<Throwable>?
) {

    enum class ErrorCode{
        UPGRADE_YOUR_APP,
        INVALID_PARAMETERS,
        PROVIDER_INVALID_PAYMENT,
        PROVIDER_CONFIRM_PHONE_NUMBER,
        PROVIDER_GENERIC_ERROR,
        ORDER_ABANDONED,
        JWT_EXPIRED
    }
}
