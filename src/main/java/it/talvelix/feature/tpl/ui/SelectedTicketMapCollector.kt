/*
 * Forwards each TplUiState's selectedTicket, null included, to the downstream collector, with no
 * filtering here.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

class SelectedTicketMapCollector(private val collector: FlowCollector<TicketUiState?>) :
    FlowCollector<TplUiState> {
    override suspend fun emit(value: TplUiState) = value.selectedTicket.let { collector.emit(it) }
}
