/*
 * Builds a callback that, on each call, launches a coroutine in scope to show the compact
 * "Secondary" icon snackbar.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionName")
private fun LaunchIconCompactSecondarySnackbar(scope: CoroutineScope, scaffoldState: ScaffoldState): () -> Unit = {
    scope.launch { showIconCompactSecondarySnackbar(scaffoldState) }
}
