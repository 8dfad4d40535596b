/*
 * Updates the quantity section and count label for each quantity, but only while the view model
 * has a selected ticket.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

internal class QuantityCollector(
    private val fragment: TicketPurchaseFragment
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.tplViewModel.uiState.value.selectedTicket?.let {
            fragment.updateQuantitySection(value, it)
            fragment.binding.quantityCount.text = value.toString()
        }
    }
}
