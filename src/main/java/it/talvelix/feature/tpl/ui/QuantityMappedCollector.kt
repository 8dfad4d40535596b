/*
 * Passes each TplUiState's quantity on to the downstream Int collector, once per emission.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

class QuantityMappedCollector(
    private val downstream: FlowCollector<Int>,
): FlowCollector<TplUiState> {

    override suspend fun emit(value: TplUiState) {
        downstream.emit(value.quantity)
    }
}
