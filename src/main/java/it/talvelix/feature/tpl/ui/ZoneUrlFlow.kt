/*
 * Maps each TplUiState to its nullable zoneUrl by routing the source through ZoneUrlMapCollector
 * on every collect.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoneUrlFlow(private val flow: Flow<TplUiState>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(ZoneUrlMapCollector(collector))
    }
}
