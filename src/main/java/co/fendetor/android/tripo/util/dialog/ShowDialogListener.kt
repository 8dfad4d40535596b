/*
 * Callback that receives a DialogAction when a dialog is dismissed.
 */
package co.fendetor.android.tripo.util.dialog

interface ShowDialogListener {
    fun onDialogDismissWithAction(action: DialogAction)
}
