/*
 * Turns a TplUiState flow into a flow of quantities, where each collect wraps the caller's
 * collector in a QuantityMappedCollector.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuantityMappedFlow(
    private val source: Flow<TplUiState>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(QuantityMappedCollector(collector))
    }
}

fun Flow<TplUiState>.quantity() = QuantityMappedFlow(this)
