/*
 * Callable that flips the shared hidden flag, switching the password between shown and hidden.
 */
package co.fendetor.composeds.components

import androidx.compose.runtime.MutableState

private class TogglePasswordVisibility(private val passwordHidden: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        passwordHidden.value = !passwordHidden.value
    }
}
