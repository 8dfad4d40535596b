/*
 * Forwards each emitted TplUiState's currentTicket, null included, to the downstream collector
 * unchanged.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

class CurrentTicketMappedCollector(
    private val downstream: FlowCollector<CurrentTicketUiState?>,
) : FlowCollector<TplUiState> {
    override suspend fun emit(value: TplUiState) {
        downstream.emit(value.currentTicket)
    }
}
