/*
 * Collects zone URLs from the view model's UI state unfiltered, so nulls reach the collector and
 * hide the section.
 */
package it.talvelix.feature.tpl.ui

internal class ZoneUrlObserver(private val fragment: TicketPurchaseFragment) {
    suspend operator fun invoke() {
        ZoneUrlFlow(fragment.tplViewModel.uiState)
            .collect(ZoneSectionVisibilityCollector(fragment))
    }
}
