/*
 * Shows a short "Secondary" snackbar on the scaffold's host and suspends until it is dismissed,
 * after any queued ones.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

internal suspend fun showIconSecondarySnackbar(scaffoldState: ScaffoldState) {
    scaffoldState.snackbarHostState.showSnackbar(
        "Secondary",
        duration = SnackbarDuration.Short
    )
}
