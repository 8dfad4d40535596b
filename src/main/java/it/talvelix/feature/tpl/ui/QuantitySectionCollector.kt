/*
 * Shows the fragment's quantity section on every emitted ticket state, including null; the value
 * itself is never read.
 */
package it.talvelix.feature.tpl.ui

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class QuantitySectionCollector(
    private val fragment: TicketPurchaseFragment,
) : FlowCollector<TicketUiState?> {
    override suspend fun emit(value: TicketUiState?) {
        fragment.binding.quantitySection.visibility = View.VISIBLE
    }
}
