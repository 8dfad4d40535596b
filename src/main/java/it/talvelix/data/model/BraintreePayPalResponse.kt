/*
 * Pairs a status string with a BraintreePayPal info payload.
 */
package it.talvelix.data.model

data class BraintreePayPalResponse(val status: String, val info: BraintreePayPal)
