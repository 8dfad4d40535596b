/*
 * Immutable data holder pairing a secret with its payment identifier.
 */
package it.dralelia.paymentskit

data class ScaPayment(
    val secret: String,
    val paymentId: String
)
