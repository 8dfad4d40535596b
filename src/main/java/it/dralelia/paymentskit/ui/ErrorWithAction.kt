/*
 * Bundles an optional payment error with a close flag, defaulting to null and false.
 */
package it.dralelia.paymentskit.ui

import it.dralelia.paymentskit.domain.DraleliaPaymentError

data class ErrorWithAction(
    val error: DraleliaPaymentError? = null,
    val close: Boolean = false
)
