/*
 * Callback that receives the PopupAction of the tapped list-dialog row.
 */
package co.fendetor.android.tripo.util.dialog

interface ListDialogListener {
    fun onFieldClicked(action: PopupAction)
}
