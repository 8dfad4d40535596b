/*
 * Maps each TplUiState to its nullable tickets list by collecting the source through
 * TicketsMapCollector on every collect.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketsFlow(private val flow: Flow<TplUiState>) : Flow<List<TicketUiState>?> {
    override suspend fun collect(collector: FlowCollector<List<TicketUiState>?>) {
        flow.collect(TicketsMapCollector(collector))
    }
}
