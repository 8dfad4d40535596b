/*
 * Callbacks the error dialogs invoke after OK dismisses them.
 */
package com.quaderio.android.ticketlib.utility

interface ShowErrorDialogListener {
    fun onErrorDialogDismiss()
    fun onErrorDialogDismissWithError(error: TicketLibError)
}
