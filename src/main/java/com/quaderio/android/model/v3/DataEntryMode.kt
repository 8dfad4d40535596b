/*
 * Pairs a nullable OCR flag with a nullable Type, so either may be absent.
 */
package com.quaderio.android.model.v3

data class DataEntryMode(
    val ocrUsed: Boolean?,
    val type: Type?
) {
    enum class Type {
        id, passport, manual
    }
}
