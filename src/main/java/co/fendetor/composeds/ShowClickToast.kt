/*
 * Click callback that passes the context, the text "Click" and true to Helper.showToast.
 */
package co.fendetor.composeds

import android.content.Context
import com.quaderio.android.model.utility.java.Helper

class ShowClickToast(private val context: Context): () -> Unit {
    override fun invoke() {
        Helper.showToast(context, "Click", true)
    }
}
