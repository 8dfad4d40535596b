/*
 * Launches a separate coroutine for each observer of the ticket purchase fragment, so they run
 * concurrently and all stop when the receiving scope is cancelled. The last two observers map the
 * view model's state to a single field and skip repeats and nulls. One shows the ticket code, and
 * the other leaves the screen once purchased ids arrive.
 */
package it.talvelix.feature.tpl.ui

import androidx.appcompat.app.AppCompatActivity
import it.talvelix.ui.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeViewModelScope(fragment: TicketPurchaseFragment): Unit = run {
    launch { observeTickets(fragment) }

    launch { observeQuantity(fragment) }

    launch { observeCurrentTicket(fragment) }

    launch { observeZoneUrl(fragment) }

    launch { observeSelectedTicket(fragment) }

    launch { observeErrorMessage(fragment) }

    launch { observeNonNullCurrentTicket(fragment) }

    // distinctUntilChanged runs before filterNotNull, so for the sequence A, null, A the value A
    // is emitted twice.
    fun Flow<TplUiState>.tplTicket() =
        this.map { it.tplTicket }
            .distinctUntilChanged()
            .filterNotNull()
    launch {
        fragment.tplViewModel.uiState.tplTicket().collect { tplTicket ->
            fragment.binding.tvCode.text = tplTicket
        }
    }

    fun Flow<TplUiState>.purchasedTicketsIds() =
        this.map { it.purchasedTicketsIds }
            .distinctUntilChanged()
            .filterNotNull()
    launch {
        // Several tickets open the scheduled list, a single one opens its ticket screen
        fragment.tplViewModel.uiState.purchasedTicketsIds().collect {
            // An empty list matches neither branch, so the screen stays open.
            if (it.size > 1) {
                Navigator.goToActivitiesScheduled(fragment.requireContext() as AppCompatActivity)
                fragment.requireActivity().finish()
            } else if (it.size == 1) {
                Navigator.goToTplTicketActivity(fragment.requireContext(), it.first())
                fragment.requireActivity().finish()
            }
        }
    }
}
