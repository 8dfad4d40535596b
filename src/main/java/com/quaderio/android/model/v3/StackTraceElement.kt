/*
 * Nullable data copy of one stack frame, used by ShopValidationException.stackTrace.
 */
package com.quaderio.android.model.v3

data class StackTraceElement(

    val className: String?,

    val fileName: String?,

    val lineNumber: Int?,

    val methodName: String?,

    val nativeMethod: Boolean?
)
