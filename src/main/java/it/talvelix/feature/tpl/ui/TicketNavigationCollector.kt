/*
 * Leaves the purchase screen once a list of purchased ticket ids is emitted, opening the scheduled
 * list or the single ticket and then finishing the hosting activity.
 */
package it.talvelix.feature.tpl.ui

import androidx.appcompat.app.AppCompatActivity
import it.talvelix.ui.Navigator
import kotlinx.coroutines.flow.FlowCollector

private class TicketNavigationCollector<T>(
    private val fragment: TicketPurchaseFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        run {
            // The unchecked cast throws at once only when the value is not a List; the element
            // types are not checked here.
            @Suppress("UNCHECKED_CAST")
            val ticketIds = value as List<String>
            if (ticketIds.size > 1) {
                Navigator.goToActivitiesScheduled(fragment.requireContext() as AppCompatActivity)
                fragment.requireActivity().finish()
            } else if (ticketIds.size == 1) {
                Navigator.goToTplTicketActivity(fragment.requireContext(), ticketIds.first())
                fragment.requireActivity().finish()
            }
        }
    }
}
