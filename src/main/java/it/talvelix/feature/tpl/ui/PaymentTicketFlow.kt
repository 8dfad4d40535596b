/*
 * Turns a TplUiState flow into a flow of nullable payment tickets. Each collect call starts its
 * own upstream collection through PaymentTicketCollector, emitting once per state.
 */
package it.talvelix.feature.tpl.ui

import it.talvelix.feature.payments.domain.DraleliaPaymentTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentTicketFlow(
    private val upstream: Flow<TplUiState>
) : Flow<DraleliaPaymentTicket?> {
    override suspend fun collect(collector: FlowCollector<DraleliaPaymentTicket?>) {
        upstream.collect(PaymentTicketCollector(collector))
    }
}
