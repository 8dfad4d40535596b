/*
 * Turns a Boolean callback into a status label by writing one of two fixed strings into shared
 * Compose state.
 */
package co.fendetor.composeds

import androidx.compose.runtime.MutableState

private class ActiveStatusChange(private val text: MutableState<String>) : (Boolean) -> Unit {
    override fun invoke(isActive: Boolean) {
        when (isActive) {
            true -> text.value = "Active"
            false -> text.value = "Not Active"
        }
    }
}
