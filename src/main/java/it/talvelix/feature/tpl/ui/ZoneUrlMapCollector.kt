/*
 * Passes each state's zoneUrl, null included, straight to the downstream collector without
 * filtering.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

class ZoneUrlMapCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<TplUiState> {
    override suspend fun emit(value: TplUiState) = value.zoneUrl.let { collector.emit(it) }
}
