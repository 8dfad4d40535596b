/*
 * Shows a short "Default" snackbar on the scaffold's host and suspends until it is dismissed,
 * after any queued ones.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

internal suspend fun showIconCompactDefaultSnackbar(scaffoldState: ScaffoldState) {
    scaffoldState.snackbarHostState.showSnackbar(
        "Default",
        duration = SnackbarDuration.Short
    )
}
