/*
 * Holds a comment message and sender email tied to a request id.
 */
package it.talvelix.data.model

data class DriverAnomalyCommentRequest(
        val requestId: String,
        val message: String,
        val email: String
)
