/*
 * Shows the TPL section only when the emitted URL is non-null and hides it otherwise.
 */
package it.talvelix.feature.tpl.ui

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class TplUrlCollector(
    private val fragment: TicketPurchaseFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.tplSection.isVisible = value != null
    }
}
