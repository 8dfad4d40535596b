/*
 * Pushes each emitted ticket list into the fragment's adapter, then refreshes the title visibility
 * and the list views.
 */
package it.talvelix.feature.tpl.ui

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class TicketsCollector(
    private val fragment: TicketPurchaseFragment,
) : FlowCollector<List<TicketUiState>> {
    override suspend fun emit(value: List<TicketUiState>) {
        fragment.ticketsAdapter.updateItems(value)
        // An empty list hides the tickets title; any non-empty list shows it.
        fragment.binding.ticketsTitle.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        // Runs after updateItems, so the rows are rebound against the new list.
        fragment.ticketsAdapter.notifyDataSetChanged()
        fragment.recyclerView.invalidate()
    }
}
