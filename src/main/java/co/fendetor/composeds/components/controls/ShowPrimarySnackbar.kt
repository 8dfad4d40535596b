/*
 * Implements () -> Unit so an instance can be passed wherever a click callback is expected; each
 * call shows a short "Primary" snackbar.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowPrimarySnackbar(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() = showSnackbar()

    private fun showSnackbar() {
        // Runs in a new coroutine because showSnackbar suspends until dismissal and invoke itself
        // cannot suspend.
        scope.launch {
            scaffoldState.snackbarHostState
                .showSnackbar(
                    "Primary",
                    duration = SnackbarDuration.Short
                )
        }
    }
}
