/*
 * Forwards JavaScript calls from a web page to the seat selection dialog. Each
 * @JavascriptInterface method passes its arguments on only while the weak reference still holds
 * the dialog, and otherwise does nothing.
 */
package co.fendetor.android.tripo.ui.trenitalia

import android.content.Context
import android.webkit.JavascriptInterface

import java.lang.ref.WeakReference

internal data class TrenitaliaJavascriptReceiver(
    val context: Context,
    val reference: WeakReference<TrenitaliaSeatSelectionDialogFragment>
) {
    @JavascriptInterface
    fun urbiCallback(text: String, textSeats: String) {
        with(reference) {
            get()?.urbiCallback(text, textSeats)
        }
    }

    @JavascriptInterface
    fun urbiShowMustDeselectDialog() {
        with(reference) {
            get()?.urbiShowMustDeselectDialog()
        }
    }
}
