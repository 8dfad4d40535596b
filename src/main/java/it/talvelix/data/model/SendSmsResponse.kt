package it.talvelix.data.model

/**
 * Response from API
 */
data class SendSmsResponse(
    val request_id: String?
)
