package it.talvelix.feature.tpl.ui

import it.talvelix.R
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedCityCollector(
    private val activity: TicketPurchaseActivity
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Null means no city is chosen yet; each new non-null id pushes the purchase fragment onto
        // the back stack, unless the one restored with the activity is already shown.
        if (value != null && activity.supportFragmentManager.findFragmentById(R.id.fragment_container) !is TicketPurchaseFragment) {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, activity.ticketPurchaseFragment)
                .addToBackStack(null)
                .commit()
        }
    }
}
