/*
 * Bundles a nullable payment error with a close flag, default false.
 */
package it.talvelix.feature.payments.ui

import it.talvelix.feature.payments.domain.DraleliaPaymentError

data class ErrorWithAction(
    val error: DraleliaPaymentError? = null,
    val close: Boolean = false,
)
