/*
 * Pairs a status string with a plain string info field.
 */
package it.talvelix.data.model

data class BraintreeResponse(val status: String, val info: String)
