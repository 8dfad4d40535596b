/*
 * Holds one customer_id value, named for a PayPal delete call.
 */
package it.talvelix.data.model

data class PayPalDeleteRequest(val customer_id: String)
