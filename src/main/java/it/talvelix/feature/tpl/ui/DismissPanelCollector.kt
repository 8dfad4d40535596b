/*
 * Forwards the dismissPaymentsPanel flag of each TplUiState to the downstream collector, one
 * Boolean per state.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

internal class DismissPanelCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<TplUiState> {
    override suspend fun emit(value: TplUiState) {
        downstream.emit(value.dismissPaymentsPanel)
    }
}
