/*
 * Single-method callback, onSeatSelectionDismiss, invoked when seat selection is dismissed.
 */
package co.fendetor.android.tripo.ui

interface SeatSelectionDismissListener {
    fun onSeatSelectionDismiss()
}
