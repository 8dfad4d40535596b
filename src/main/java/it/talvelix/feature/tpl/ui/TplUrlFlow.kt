package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each UI state to its TPL url.
internal class TplUrlFlow(
    private val upstream: Flow<TplUiState>,
) : Flow<String?> {
    /**
     * Emits once for every upstream state, even when the URL has not changed, so the collector can
     * see the same value repeatedly.
     */
    override suspend fun collect(collector: FlowCollector<String?>) =
        upstream.collect { collector.emit(it.tplUrl) }
}
