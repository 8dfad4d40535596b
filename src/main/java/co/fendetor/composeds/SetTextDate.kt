/*
 * Callback that stores each received string in the held MutableState, so composables reading it
 * recompose.
 */
package co.fendetor.composeds

import androidx.compose.runtime.MutableState

class SetTextDate(private val textDate: MutableState<String>): (String) -> Unit {
    override fun invoke(text: String) {
        textDate.value = text
    }
}
