/*
 * A payment type and identifier pair where both fields are optional and null by default.
 */
package it.talvelix.data.model

data class SelectedPaymentMethod(
    val type: String? = null,
    val id: String? = null
)
