/*
 * Request body fields: a payment type plus an optional card or subscription id.
 */
package it.talvelix.data.model

data class ExtinguishRequest(
    val payment_type: String,
    val card_id: String? = null,
    val subscription_id: String? = null
)
