/*
 * Holds a response carrying a required list of document types, plus optional request metadata,
 * errors, exception text and status fields.
 */
package com.quaderio.android.model.v3

data class DocumentTypesResponse (
        val documentTypes: ArrayList<DocumentType>,
        val agencyCode: String?,
        val agencyOperatorCode: String?,
        val errors: ArrayList<RequestError>?,
        val exception: String?,
        val language: String?,
        val responseTimeInMillis: Long?,
        val status: String?,
        val timestamp: String?
)
