/*
 * Callable that launches a short "Titolo2" snackbar on the scaffold state passed in.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DoubleChoiceCompactRightSnackbarAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        launchSnackbar()
    }
    fun launchSnackbar() {
        // launch returns a Job immediately, so invoking this never blocks the calling thread while
        // the snackbar is visible.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Titolo2",
                duration = SnackbarDuration.Short,
            )
        }
    }
}
