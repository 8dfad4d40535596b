/*
 * Presents the payment view for every state that carries a ticket and drops nulls. Without
 * distinctUntilChanged, a repeated ticket is presented again.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.filterNotNull

internal class PaymentTicketWatcher(
    private val activity: TicketPurchaseActivity
) {
    suspend fun collect() {
        PaymentTicketFlow(activity.tplViewModel.uiState)
            .filterNotNull().collect(PaymentTicketSink(activity))
    }
}
