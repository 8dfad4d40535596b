package co.fendetor.composeds

import androidx.compose.runtime.MutableState

/**
 * Maps the boolean flag to a display label: true gives "Active", false gives "Not Active".
 */
private class ActiveStatusChange(private val text: MutableState<String>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (p1) {
            true -> text.value = "Active"
            false -> text.value = "Not Active"
        }
    }
}
