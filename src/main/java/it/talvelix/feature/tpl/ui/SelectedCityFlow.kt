/*
 * Maps a flow of TplUiState to each state's selectedCityId, nulls included, by wrapping downstream
 * collectors in SelectedCityFlowCollector.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedCityFlow(
    private val upstream: Flow<TplUiState>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            SelectedCityFlowCollector(
                collector
            )
        )
    }
}
