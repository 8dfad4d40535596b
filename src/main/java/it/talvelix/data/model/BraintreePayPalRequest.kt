/*
 * Carries b_nonce together with name, surname and email string fields.
 */
package it.talvelix.data.model

data class BraintreePayPalRequest(val b_nonce: String, val name: String, val surname: String, val email: String)
