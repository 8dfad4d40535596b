/*
 * A request body carrying one mobile number, split into prefix and number.
 */
package it.talvelix.data.model

/**
 * Request to API
 */
data class SendSmsRequest(
    val mobile: Mobile
) {
    data class Mobile(
        val prefix: String,
        val number: String
    )
}
