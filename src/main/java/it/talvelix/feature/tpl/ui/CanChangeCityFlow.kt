/*
 * Exposes a TplUiState flow as a Boolean flow. Each collect call starts its own upstream
 * collection and feeds the values through CanChangeCityCollector.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CanChangeCityFlow(
    private val upstream: Flow<TplUiState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CanChangeCityCollector(collector))
    }
}
