/*
 * Extracts the nullable paymentTicket from each TplUiState and forwards it downstream. States
 * without a ticket send null rather than being skipped.
 */
package it.talvelix.feature.tpl.ui

import it.talvelix.feature.payments.domain.DraleliaPaymentTicket
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentTicketCollector(
    private val downstream: FlowCollector<DraleliaPaymentTicket?>
) : FlowCollector<TplUiState> {
    override suspend fun emit(value: TplUiState) {
        downstream.emit(value.paymentTicket)
    }
}
