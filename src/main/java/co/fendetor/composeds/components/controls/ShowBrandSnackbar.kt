/*
 * Wraps a coroutine scope and scaffold state as a no-argument function that, when invoked, shows a
 * short snackbar reading "Brand".
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowBrandSnackbar(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() = showSnackbar()

    private fun showSnackbar() {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
        // coroutine and invoke returns at once.
        scope.launch {
            scaffoldState.snackbarHostState
                .showSnackbar(
                    "Brand",
                    duration = SnackbarDuration.Short
                )
        }
    }
}
