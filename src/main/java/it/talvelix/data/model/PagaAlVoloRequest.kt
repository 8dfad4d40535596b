/*
 * Holds a payment request: its type, an optional card or subscription id, and a company flag.
 */
package it.talvelix.data.model

data class PagaAlVoloRequest (
    val payment_type: String,
    val card_id: String?,
    val subscription_id: String?,
    val is_for_company: Boolean
)
