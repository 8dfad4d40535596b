/*
 * Extension functions that copy fields one-to-one into UI state and PaymentDetail objects, with no
 * conversion or validation.
 */
package it.dralelia.paymentskit

import it.dralelia.networkkit.api.payments.models.SecureTokenApiModel
import it.dralelia.paymentskit.domain.DraleliaPaymentTicket
import it.dralelia.paymentskit.ui.PaymentsTicketUiState

fun DraleliaPaymentTicket.toTicketUiState(): PaymentsTicketUiState {
    return PaymentsTicketUiState(
        title = this.title,
        subTitle = this.subTitle,
        priceCents = this.priceCents,
        currency = this.currency,
        ticketType = this.ticketType
    )
}

/**
 * Token and id pass through unchanged.
 */
fun SecureTokenApiModel.toPaymentDetail(): PaymentDetail {
    return PaymentDetail(
        paymentSecureToken = this.paymentSecureToken,
        paymentId = this.paymentId
    )
}
