/*
 * Bundles three callbacks for the payments flow: one presents a payment view for a ticket and
 * reports a String result, one dismisses it with an optional error, and one runs an SCA challenge
 * from a URL.
 */
package it.talvelix.feature.payments

import it.talvelix.feature.payments.domain.DraleliaPaymentError
import it.talvelix.feature.payments.domain.DraleliaPaymentTicket

data class PaymentsCallbacks(
    val presentPaymentView: (
        paymentTicket: DraleliaPaymentTicket,
        completion: (Result<String>) -> Unit,
    ) -> Unit,
    val dismissPaymentView: (error: DraleliaPaymentError?) -> Unit,
    val requestSCA: (
        urlChallenge: String,
        completion: (Result<Unit>) -> Unit
    ) -> Unit
)
