/*
 * Callable object that, when invoked, shows a short "Brand" snackbar on the host held by the given
 * scaffold state.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ButtonBrandSnackbarAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        launchSnackbar()
    }
    fun launchSnackbar() {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
        // coroutine and the caller returns at once.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = "Brand",
                duration = SnackbarDuration.Short,
            )
        }
    }
}
