/*
 * Plain data class, not a Throwable, holding exception-like fields and optional SCAData, all
 * nullable without defaults.
 */
package com.quaderio.android.model.v3

data class SCAException(
        val cause: Throwable?,
        val errorCode: Int?,
        val localizedMessage: String?,
        val message: String?,
        val scaData: SCAData?,
        val stackTrace: ArrayList<StackTraceElement>?,
        val status: Int?,
        val suppressed: ArrayList<Throwable>?
)
