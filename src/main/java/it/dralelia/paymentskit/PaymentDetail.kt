/*
 * Pairs a payment secure token with its payment id.
 */
package it.dralelia.paymentskit

data class PaymentDetail(
    val paymentSecureToken: String,
    val paymentId: String
)
