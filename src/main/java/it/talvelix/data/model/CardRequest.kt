/*
 * Groups card data for a request; each field defaults to an empty string or null, so callers may
 * set only some.
 */
package it.talvelix.data.model

data class CardRequest(
        val stripe_token: String = "",
        val card_id: String = "",
        val last4: String = "",
        val type_card: String = "",
        val holder_name: String = "",
        val address: Address? = null,
        val profile_id: String = "",
        val braintree_nonce: String = "",
        val card_tag: String? = null
)
