/*
 * Acts only on true values. It closes the payment view through the activity's callback, passing
 * null, and then asks the view model to reset the dismiss flag. False values do nothing.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.flow.FlowCollector

internal class DismissPanelSink(
    private val activity: TicketPurchaseActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.paymentsCallbacks.dismissPaymentView.invoke(null)
            activity.tplViewModel.resetDismissPaymentsPanel()
        }
    }
}
