/*
 * Holds one status string, named for a PayPal delete reply.
 */
package it.talvelix.data.model

data class PayPalDeleteResponse(val status: String)
