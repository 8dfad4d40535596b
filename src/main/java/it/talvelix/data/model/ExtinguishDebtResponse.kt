/*
 * Holds the optional payment intent returned after extinguishing a debt.
 */
package it.talvelix.data.model

import it.talvelix.models.EAPaymentIntent

data class ExtinguishDebtResponse(
    val paymentIntent: EAPaymentIntent? = null
)
