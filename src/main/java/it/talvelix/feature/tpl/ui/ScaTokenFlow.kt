/*
 * Turns a flow of TplUiState into the flow of their SCAToken values, nulls included, by wrapping
 * each downstream collector in ScaTokenFlowCollector.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScaTokenFlow(
    private val upstream: Flow<TplUiState>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            ScaTokenFlowCollector(
                collector = collector
            )
        )
    }
}
