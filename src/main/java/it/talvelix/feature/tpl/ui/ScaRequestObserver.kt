/*
 * Watches the view model's UI state through ScaRequestFlow, drops consecutive equal values and
 * hands each remaining one to ScaRequestCollector, suspending while collection runs.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.distinctUntilChanged

internal class ScaRequestObserver(
    private val activity: TicketPurchaseActivity
) {
    suspend operator fun invoke() {
        activity.tplViewModel.uiState
            .let(::ScaRequestFlow)
            .distinctUntilChanged()
            .collect(
                ScaRequestCollector(activity)
            )
    }
}
