/*
 * Holds the customer and card Stripe ids needed to delete a card.
 */
package it.talvelix.data.model

data class DeleteCardRequest(
        val customer_stripe_id: String,
        val card_stripe_id: String
)
