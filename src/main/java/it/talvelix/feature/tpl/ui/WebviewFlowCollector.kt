/*
 * Passes on each state's webviewDestination only when it is non-null, so states without one emit
 * nothing downstream.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

class WebviewFlowCollector(
    private val collector: FlowCollector<WebviewDestination>
) : FlowCollector<TplUiState> {
    override suspend fun emit(value: TplUiState) {
        value.webviewDestination?.let { collector.emit(it) }
    }
}
