package it.talvelix.feature.tpl.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches each TicketPurchaseActivity view-model observer in [scope]. */
internal fun TicketPurchaseActivity.observeViewModelCoroutines(scope: CoroutineScope) {
    // Each observer gets its own coroutine because collecting suspends; sequential calls would
    // block every observer after the first.
    scope.launch { observeItem1() }
    scope.launch { observeItem2() }
    scope.launch { observeItem3() }
    scope.launch { observeItem4() }
    scope.launch { observeItem5() }
    scope.launch { observeItem6() }
}
