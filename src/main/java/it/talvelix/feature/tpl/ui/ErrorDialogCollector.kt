/*
 * Opens a one-button error dialog for each emitted message, using resource strings for title and
 * button; dismissing it notifies the view model through errorDialogDismissed.
 */
package it.talvelix.feature.tpl.ui

import it.talvelix.R
import it.talvelix.utility.DialogUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorDialogCollector(
    private val fragment: TicketPurchaseFragment
) : FlowCollector<String?> {
    /**
     * The message is passed unchecked, so a null value also reaches createOneButtonDialog.
     */
    override suspend fun emit(value: String?) {
        DialogUtils.createOneButtonDialog(
            fragment.requireActivity(),
            fragment.getString(R.string.payments_panel_error_dialog_title),
            value,
            fragment.getString(R.string.close)
        ) {
            fragment.tplViewModel.errorDialogDismissed()
        }.show()
    }

}
