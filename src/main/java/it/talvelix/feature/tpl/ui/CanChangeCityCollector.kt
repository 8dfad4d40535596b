/*
 * Maps each TplUiState to its canChangeCity flag and forwards that flag to the wrapped downstream
 * collector, one value per state.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

internal class CanChangeCityCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<TplUiState> {
    override suspend fun emit(value: TplUiState) {
        downstream.emit(value.canChangeCity)
    }
}
