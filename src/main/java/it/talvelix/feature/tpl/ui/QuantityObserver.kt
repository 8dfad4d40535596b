/*
 * Collects quantities from the view model state, skipping consecutive repeats, and passes each new
 * value to QuantityCollector.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observe for quantity events
 *
 */
internal class QuantityObserver(
    private val fragment: TicketPurchaseFragment
) {

    suspend fun observe() {
        fragment.tplViewModel.uiState
            .quantity()
            .distinctUntilChanged()
            .collect(QuantityCollector(fragment))
    }
}
