/*
 * Callback taking a string, ignoring it, and showing a short fixed "Action clicked" toast.
 */
package co.fendetor.composeds

import android.content.Context
import android.widget.Toast

class ActionClickedToastSecond(private val context: Context): (String) -> Unit {
    override fun invoke(it: String) {
        Toast.makeText(context, "Action clicked", Toast.LENGTH_SHORT).show()
    }
}
