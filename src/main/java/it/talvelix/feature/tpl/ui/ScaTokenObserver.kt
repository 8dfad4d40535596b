/*
 * Runs the SCA token pipeline, in which tokens are read from state, nulls are dropped, repeats are
 * removed and each new token goes to ScaTokenCollector.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class ScaTokenObserver(
    private val activity: TicketPurchaseActivity
) {
    suspend operator fun invoke() {
        activity.tplViewModel.uiState
            .let(::ScaTokenFlow)
            .filterNotNull()
            .distinctUntilChanged()
            .collect(
                ScaTokenCollector(
                    activity = activity
                )
            )
    }
}
