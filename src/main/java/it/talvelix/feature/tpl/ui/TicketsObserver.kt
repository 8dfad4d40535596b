/*
 * Renders ticket lists from the view model's UI state, dropping null lists before they reach
 * TicketsCollector.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.filterNotNull

internal class TicketsObserver(private val fragment: TicketPurchaseFragment) {
    suspend operator fun invoke() {
        TicketsFlow(fragment.tplViewModel.uiState)
            .filterNotNull()
            .collect(TicketsCollector(fragment))
    }
}
