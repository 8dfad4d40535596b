/*
 * Wraps a PayPal payment account under the field paypal.
 */
package it.talvelix.data.model

data class BraintreePayPal(val paypal: PaymentAccount.Paypal)
