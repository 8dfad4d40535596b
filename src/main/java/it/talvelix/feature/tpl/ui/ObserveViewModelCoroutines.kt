/*
 * Starts the activity's six view-model observers as separate coroutines in one scope, so each
 * collects independently of the others.
 */
package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches each TicketPurchaseActivity view-model observer in [scope]. */
internal fun TicketPurchaseActivity.observeViewModelCoroutines(scope: CoroutineScope) {
    // Cancelling the scope cancels all six child coroutines together.
    scope.launch { observeSelectedCity() }
    scope.launch { observeCanChangeCity() }
    scope.launch { observePaymentTicket() }
    scope.launch { observeScaToken() }
    scope.launch { observeDismissPanel() }
    scope.launch { observeWebviewDestination() }
}
