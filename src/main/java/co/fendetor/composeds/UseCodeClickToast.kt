/*
 * Click callback that ignores its context's state and shows a short fixed "Button clicked" toast.
 */
package co.fendetor.composeds

import android.content.Context
import android.widget.Toast

class UseCodeClickToast(private val context: Context): () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "Button clicked", Toast.LENGTH_SHORT).show()
    }
}
