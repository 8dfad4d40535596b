/*
 * Forwards each TplUiState's errorMessage, null included, to the downstream String collector
 * unchanged.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageMappedCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<TplUiState> {
    override suspend fun emit(value: TplUiState) {
        downstream.emit(value.errorMessage)
    }
}
