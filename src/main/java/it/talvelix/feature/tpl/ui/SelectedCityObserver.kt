/*
 * Feeds each changed selected-city id to SelectedCityCollector, so a repeated id never reopens the
 * purchase fragment.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.distinctUntilChanged

internal class SelectedCityObserver(
    private val activity: TicketPurchaseActivity
) {
    suspend operator fun invoke() {
        activity.tplViewModel.uiState
            .let(::SelectedCityFlow)
            .distinctUntilChanged()
            .collect(
                SelectedCityCollector(activity)
            )
    }
}
