/*
 * Toggles the zone section for each emitted zone URL: any non-null string, even an empty one,
 * shows it, and null hides it.
 */
package it.talvelix.feature.tpl.ui

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ZoneSectionVisibilityCollector(
    private val fragment: TicketPurchaseFragment,
) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.zoneSection.visibility = if (value != null) View.VISIBLE else View.GONE
    }
}
