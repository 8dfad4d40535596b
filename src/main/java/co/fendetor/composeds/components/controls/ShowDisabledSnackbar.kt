/*
 * Serves as an onClick-style lambda: calling it launches a coroutine in the given scope that shows
 * a short "Disabled" snackbar through the scaffold's snackbar host.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowDisabledSnackbar(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() = showSnackbar()

    private fun showSnackbar() {
        // The launched job belongs to scope, so cancelling that scope also cancels a snackbar
        // still waiting or showing.
        scope.launch {
            scaffoldState.snackbarHostState
                .showSnackbar(
                    "Disabled",
                    duration = SnackbarDuration.Short
                )
        }
    }
}
