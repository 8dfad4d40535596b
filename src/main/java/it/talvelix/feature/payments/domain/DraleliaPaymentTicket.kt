/*
 * Holds a ticket's display text, price in cents, currency and type.
 */
package it.talvelix.feature.payments.domain

data class DraleliaPaymentTicket(
    val title: String,
    val subTitle: String,
    val priceCents: Int,
    val currency: String,
    val ticketType: DraleliaTicketType,
)
