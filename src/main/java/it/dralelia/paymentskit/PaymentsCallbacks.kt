/*
 * Groups three callback functions; presentPaymentView and requestSCA each also receive a
 * completion that takes a Result.
 */
package it.dralelia.paymentskit

import it.dralelia.paymentskit.domain.DraleliaPaymentError
import it.dralelia.paymentskit.domain.DraleliaPaymentTicket

data class PaymentsCallbacks(
    val presentPaymentView: (DraleliaPaymentTicket, (Result<String>) -> Unit) -> Unit,
    val dismissPaymentView: (DraleliaPaymentError) -> Unit,
    val requestSCA: (String, (Result<Unit>) -> Unit) -> Unit,
)
