/*
 * Immutable bundle of endpoint, headers, Stripe key and environment flag, plus the ticket, chosen
 * payment method and the callback that receives the payment result.
 */
package it.dralelia.paymentskit

import it.dralelia.paymentskit.domain.DraleliaPaymentTicket
import it.dralelia.paymentskit.ui.PaymentMethodUiState

data class SdkParams(
    val baseUrl: String,
    val headers: Map<String, String>,
    val stripePaymentKey: String,
    val isProduction: Boolean,

    val paymentTicket: DraleliaPaymentTicket,
    val selectedPaymentMethod: PaymentMethodUiState,
    val completion: ((Result<PaymentDetail>) -> Unit)
)
