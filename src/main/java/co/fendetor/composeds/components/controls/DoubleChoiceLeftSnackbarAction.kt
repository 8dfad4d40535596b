/*
 * Holds a coroutine scope and scaffold state, and on each call starts a coroutine that shows a
 * short "Titolo1" snackbar.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * DoubleChoiceLeftSnackbarAction
 *
 * Lambda as an argument launches a snackbar
 *
 */

class DoubleChoiceLeftSnackbarAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        launchSnackbar()
    }
    /**
     * The message and duration are fixed, so every call shows the same text.
     */
    fun launchSnackbar() {
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Titolo1",
                duration = SnackbarDuration.Short,
            )
        }
    }
}
