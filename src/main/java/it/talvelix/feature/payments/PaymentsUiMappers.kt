/*
 * Maps a payment ticket domain object to its UI state by copying the title, subtitle, price in
 * cents, currency and ticket type unchanged.
 */
package it.talvelix.feature.payments

import it.talvelix.feature.payments.domain.DraleliaPaymentTicket
import it.talvelix.feature.payments.ui.PaymentsTicketUiState

fun DraleliaPaymentTicket.toTicketUiState(): PaymentsTicketUiState {
    return PaymentsTicketUiState(
        title = this.title,
        subTitle = subTitle,
        priceCents = priceCents,
        currency = currency,
        ticketType = ticketType
    )
}
