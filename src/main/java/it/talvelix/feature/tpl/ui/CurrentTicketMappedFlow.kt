/*
 * Exposes just the currentTicket part of a TplUiState flow: each collect call runs the source
 * through a fresh CurrentTicketMappedCollector, so nulls and repeats pass through.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentTicketMappedFlow(
    private val source: Flow<TplUiState>,
) : Flow<CurrentTicketUiState?> {
    override suspend fun collect(collector: FlowCollector<CurrentTicketUiState?>) {
        source.collect(CurrentTicketMappedCollector(collector))
    }
}

fun Flow<TplUiState>.currentTicket(): CurrentTicketMappedFlow = CurrentTicketMappedFlow(this)
