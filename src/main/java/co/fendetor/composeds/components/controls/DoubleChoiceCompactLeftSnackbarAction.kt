/*
 * Callable that launches a short "Titolo1" snackbar on the scaffold state passed in.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DoubleChoiceCompactLeftSnackbarAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        launchSnackbar()
    }
    /**
     * The text matches the non-compact left action; the compact right action shows "Titolo2"
     * instead, which lets the two choices be told apart.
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
