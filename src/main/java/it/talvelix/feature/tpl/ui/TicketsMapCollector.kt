/*
 * Forwards each state's tickets, possibly null, to the downstream collector without filtering.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

class TicketsMapCollector(private val collector: FlowCollector<List<TicketUiState>?>) :
    FlowCollector<TplUiState> {
    override suspend fun emit(value: TplUiState) = value.tickets.let { collector.emit(it) }
}
