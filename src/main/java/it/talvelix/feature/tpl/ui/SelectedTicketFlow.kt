/*
 * Exposes each TplUiState's selected ticket as a flow: every collect collects the wrapped flow
 * again through SelectedTicketMapCollector.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedTicketFlow(private val flow: Flow<TplUiState>) : Flow<TicketUiState?> {
    override suspend fun collect(collector: FlowCollector<TicketUiState?>) {
        flow.collect(SelectedTicketMapCollector(collector))
    }
}
