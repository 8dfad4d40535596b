package com.quaderio.android.model.v3

/**
 * Plain data holder, not a real exception, so it cannot be thrown; inside this package, Throwable
 * in cause and suppressed means this class itself.
 */
data class Throwable(
    val cause: Throwable?,
    val localizedMessage: String?,
    val message: String?,
    val stackTrace: ArrayList<StackTraceElement>?,
    val suppressed : ArrayList<Throwable>?,
)
