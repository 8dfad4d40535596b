/*
 * Holds the last purchase as a quantity of one tariff, as used in the current-items response.
 */
package com.quaderio.android.model.v3

data class AtmMilanoTicketLastPurchase(
    val quantity: Int,
    val tariff: AtmMilanoTicketTariff
)
