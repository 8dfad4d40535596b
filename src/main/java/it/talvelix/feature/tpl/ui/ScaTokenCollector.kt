/*
 * Sends each SCA token it receives to requestSCA, along with a callback that polls payment on
 * success, and then resets the token in the view model.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ScaTokenCollector(
    private val activity: TicketPurchaseActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.paymentsCallbacks.requestSCA(
            value,
            ScaTokenResultCallback(
                activity = activity
            )
        )
        // Reset right after the request is handed off; the null state that follows is dropped by
        // filterNotNull in ScaTokenObserver.
        activity.tplViewModel.resetSCAToken()
    }
}
