/*
 * Pairs a required code with a nullable label; inside Document, the name DocumentType resolves to
 * that class's nested enum instead.
 */
package com.quaderio.android.model.v3

data class DocumentType(
    val code: String,
    val label: String?
)
