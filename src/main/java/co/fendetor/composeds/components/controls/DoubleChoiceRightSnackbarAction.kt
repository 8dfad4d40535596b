/*
 * Callable that shows a short "Titolo2" snackbar through the given scope and scaffold state.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DoubleChoiceRightSnackbarAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        launchSnackbar()
    }
    /**
     * Short duration lets the host dismiss the snackbar by itself, ending the launched coroutine
     * without user action.
     */
    fun launchSnackbar() {
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Titolo2",
                duration = SnackbarDuration.Short,
            )
        }
    }
}
