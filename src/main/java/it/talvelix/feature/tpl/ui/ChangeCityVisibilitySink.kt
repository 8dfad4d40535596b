/*
 * Shows the change-city button when the flag is true and sets it to GONE when false. The safe call
 * skips the update if the button is null.
 */
package it.talvelix.feature.tpl.ui

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCityVisibilitySink(
    private val activity: TicketPurchaseActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.changeCityButton?.visibility = if (value) View.VISIBLE else View.GONE
    }
}
