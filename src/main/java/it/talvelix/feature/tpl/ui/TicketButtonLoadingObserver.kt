/*
 * Watches the view model's button-loading flag, ignoring null, and while it is true hides the
 * total price, disables confirm and shows progress.
 */
package it.talvelix.feature.tpl.ui

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal suspend fun TicketPurchaseFragment.observeButtonLoading() {
    tplViewModel
        .uiState
        .map { it.buttonLoading }
        .filterNotNull()
        .collect { loading ->
            binding.totalPrice.isVisible = !loading
            binding.buttonConfirm.isEnabled = !loading
            binding.progress.isVisible = loading
        }

}
