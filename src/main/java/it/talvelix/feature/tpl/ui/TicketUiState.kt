/*
 * Holds one ticket option for display, with its price text formatted once when the object is
 * built.
 */
package it.talvelix.feature.tpl.ui

import it.talvelix.feature.tpl.data.source.remote.model.TplTicketType
import it.talvelix.utility.Utils

data class TicketUiState(
    val id: String,
    val type: TplTicketType,
    val amountInCents: Int = 0,
    val currency: String = "EUR",
    val name: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val maxQuantity: Int = 1,
    var isSelected: Boolean = false,
) {
    /**
     * Cents are divided by 100 before formatting, so 250 becomes 2.5 in the given currency.
     */
    val costString: String = Utils.getPriceByLocate(
        amountInCents.toDouble() / 100,
        Utils.getCurrency(currency)
    )
}
