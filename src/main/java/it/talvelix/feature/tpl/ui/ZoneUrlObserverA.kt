/*
 * Collects the view model's UI state through ZoneUrlFlowA into ZoneUrlCollectorA, suspending while
 * collection runs.
 */
package it.talvelix.feature.tpl.ui

internal class ZoneUrlObserverA(private val fragment: TicketPurchaseFragment) {
    suspend operator fun invoke() {
        ZoneUrlFlowA(fragment.tplViewModel.uiState)
            .collect(ZoneUrlCollectorA(fragment))
    }
}
