/*
 * Links the activity's view model state to the change-city button. Each state is reduced to
 * canChangeCity, distinctUntilChanged drops repeated values, and ChangeCityVisibilitySink applies
 * each change.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class CanChangeCityWatcher(
    private val activity: TicketPurchaseActivity
) {
    suspend fun collect() {
        CanChangeCityFlow(activity.tplViewModel.uiState)
            .filterNotNull().distinctUntilChanged().collect(ChangeCityVisibilitySink(activity))
    }
}
