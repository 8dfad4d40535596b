/*
 * Shows the footer only while a current ticket exists and, when one is present, refreshes its
 * contents through the fragment.
 */
package it.talvelix.feature.tpl.ui

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class FooterSectionCollector(
    private val fragment: TicketPurchaseFragment,
) : FlowCollector<CurrentTicketUiState?> {
    override suspend fun emit(value: CurrentTicketUiState?) {
        fragment.binding.footerSection.isVisible = value != null
        value?.let { fragment.updateFooterSection(it) }
    }

}
