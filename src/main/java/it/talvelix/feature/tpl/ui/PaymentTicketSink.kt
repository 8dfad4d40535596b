/*
 * Opens the payment view for each ticket it receives. Its non-null type means it must follow
 * filterNotNull, as PaymentTicketWatcher places it.
 */
package it.talvelix.feature.tpl.ui

import it.talvelix.feature.payments.domain.DraleliaPaymentTicket
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentTicketSink(
    private val activity: TicketPurchaseActivity
) : FlowCollector<DraleliaPaymentTicket> {
    override suspend fun emit(value: DraleliaPaymentTicket) {
        activity.presentPaymentView(value)
    }
}
