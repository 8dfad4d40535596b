/*
 * Holds a chosen payment type, with an optional identifier defaulting to null.
 */
package it.talvelix.data.model

data class SelectedPayment(
    val type: String,
    val id: String? = null
)
