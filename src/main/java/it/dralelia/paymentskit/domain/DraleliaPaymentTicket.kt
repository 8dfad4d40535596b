/*
 * Holds a payable ticket's display text, price in integer cents, currency and type.
 */
package it.dralelia.paymentskit.domain

data class DraleliaPaymentTicket(
    val title: String,
    val subTitle: String,
    val priceCents: Int,
    val currency: String,
    val ticketType: DraleliaTicketType
)
