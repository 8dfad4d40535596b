package it.talvelix.feature.tpl.ui

internal class ZoneUrlObserverB(private val fragment: TicketPurchaseFragment) {
    /**
     * Suspends while collecting; section visibility follows every zoneUrl emission.
     */
    suspend operator fun invoke() {
        ZoneUrlFlowB(fragment.tplViewModel.uiState)
            .collect(ZoneSectionVisibilityCollector(fragment))
    }
}
