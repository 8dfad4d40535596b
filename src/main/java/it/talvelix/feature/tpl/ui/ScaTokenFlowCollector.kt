/*
 * Forwards the SCAToken of every state, null or not, to the wrapped collector.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

class ScaTokenFlowCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<TplUiState> {
    override suspend fun emit(value: TplUiState) {
        collector.emit(value.SCAToken)
    }
}
