/*
 * Forwards each TplUiState's purchased ticket ids downstream, skips null lists, and fails the cast
 * for other value types.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

private class PurchasedTicketIdsCollector<T>(
    private val collector: FlowCollector<List<String>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as TplUiState).purchasedTicketsIds ?: return)
    }
}
