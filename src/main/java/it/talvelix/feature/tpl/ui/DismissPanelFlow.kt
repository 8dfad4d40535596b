/*
 * Presents a TplUiState flow as a Boolean flow. Each collect call runs its own upstream collection
 * through DismissPanelCollector.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DismissPanelFlow(
    private val upstream: Flow<TplUiState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DismissPanelCollector(collector))
    }
}
