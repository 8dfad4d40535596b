/*
 * Forwards calls from the seat map page's JavaScript to the seat selection view holder. It holds
 * the holder only through a weak reference, so a call that arrives after the holder is collected
 * is silently dropped.
 */
package co.fendetor.android.tripo.ui.itabus

import android.content.Context
import android.webkit.JavascriptInterface
import co.fendetor.android.tripo.ui.itabus.adapter.ItabusSeatSelectionDelegate
import java.lang.ref.WeakReference

data class ItabusJavascriptReceiver(val context: Context, val reference: WeakReference<ItabusSeatSelectionDelegate.ItabusSeatSelectionViewHolder>) {

    @JavascriptInterface
    fun urbiCallback(seats: Array<String>) {
        // The JavaScript array becomes a List before it reaches the holder.
        reference.get()?.urbiCallback(seats.toList())
    }

    @JavascriptInterface
    fun urbiShowMustDeselectDialog() {
        reference.get()?.urbiShowMustDeselectDialog()
    }
}
