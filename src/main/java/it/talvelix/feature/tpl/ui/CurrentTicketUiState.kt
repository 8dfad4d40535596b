/*
 * Carries a ticket's display text and derives its cost label.
 */
package it.talvelix.feature.tpl.ui

import it.talvelix.utility.Utils

data class CurrentTicketUiState(
    val amountInCents: Int = 0,
    val title: String?,
    val description: String?,
    val currency: String = "EUR"
) {
    /**
     * Evaluated once at construction, so 250 cents becomes 2.5.
     */
    val costString: String = Utils.getPriceByLocate(
        amountInCents.toDouble().div(100.0), Utils.getCurrency(currency)
    )
}
