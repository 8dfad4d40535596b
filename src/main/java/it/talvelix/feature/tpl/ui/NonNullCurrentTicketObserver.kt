/*
 * Collects the view model's current ticket while skipping nulls and consecutive equal values.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Observe the non null current ticket state, skipping repeated values
 *
 */
internal class NonNullCurrentTicketObserver(
    private val fragment: TicketPurchaseFragment
) {
    suspend fun observe() {
        fragment.tplViewModel.uiState
            .map { it.currentTicket }
            .distinctUntilChanged()
            .filterNotNull()
            .collect { state ->
            }
    }
}
