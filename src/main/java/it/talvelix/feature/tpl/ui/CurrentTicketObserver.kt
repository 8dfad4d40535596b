package it.talvelix.feature.tpl.ui

/**
 * Observe current ticket ui state to update the footer section
 *
 */
internal class CurrentTicketObserver(
    private val fragment: TicketPurchaseFragment
) {
    /**
     * Nulls pass through here so the footer can be hidden when no ticket is current.
     */
    suspend fun observe() {
        fragment.tplViewModel.uiState
            .currentTicket()
            .collect(FooterSectionCollector(fragment))
    }
}
