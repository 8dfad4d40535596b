/*
 * Factory that returns new mutable state in which the password starts hidden.
 */
package co.fendetor.composeds.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PasswordHiddenState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
