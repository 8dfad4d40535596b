/*
 * Holds document metadata as a Serializable value; every field is a String, Boolean, nullable
 * String or enum, and each of these types is serializable.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Document(
    val documentType: DocumentType,
    val fileName: String,
    val key: String,
    val title: String,
    val valid: Boolean,
    val providerId: String?
) : Serializable {
    enum class DocumentType {
        ticket, receipt, invoice, credit_note
    }
}
