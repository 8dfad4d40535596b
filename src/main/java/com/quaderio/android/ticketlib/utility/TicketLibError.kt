/*
 * Error outcomes, each carrying a message; showDialogForNetError uses the variant to choose the
 * action after dismissal.
 */
package com.quaderio.android.ticketlib.utility

sealed class TicketLibError {
    data class Error(val message: String): TicketLibError()
    data class ErrorAndBack(val message: String): TicketLibError()
    data class ErrorAndQuit(val message: String): TicketLibError()
    data class ErrorWithSca(val message: String): TicketLibError()

    /**
     * Returns the message of whichever variant this is, so callers need no cast.
     */
    val thisErrorMessage : String
    get() = when (this) {
        is Error -> message
        is ErrorAndBack -> message
        is ErrorAndQuit -> message
        is ErrorWithSca -> message
    }
}
