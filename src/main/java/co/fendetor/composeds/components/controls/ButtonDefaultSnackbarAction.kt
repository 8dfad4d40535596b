/*
 * Callable that shows a short "Default" snackbar on the scaffold state it was constructed with.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ButtonDefaultSnackbarAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    /**
     * Calling the object as a plain () -> Unit delegates to launchSnackbar, which does the actual
     * work.
     */
    override fun invoke() {
        launchSnackbar()
    }
    fun launchSnackbar() {
        // Cancelling the scope cancels this coroutine and with it the pending snackbar request.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Default",
                duration = SnackbarDuration.Short,
            )
        }
    }
}
