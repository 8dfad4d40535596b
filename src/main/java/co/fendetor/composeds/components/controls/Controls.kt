/*
 * Builds a test screen of five buttons inside a Scaffold, whose top bar's left action pops back
 * through the navigation manager. Every button gets a function-object handler built from one
 * shared coroutine scope and scaffold state. Tapping a button launches a coroutine that shows a
 * short snackbar in this scaffold's snackbar host. The state and scope are remembered, so the
 * handlers rebuilt on each recomposition still target the same host.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import co.fendetor.composeds.components.TopBar
import co.fendetor.composenavigation.NavigationUrbiDirectory
import co.fendetor.composenavigation.NavigationUrbiManager

object Controls {

    /**
     * Controls
     *
     * @param navigationUrbiManagerImpl for navigate
     */
    @Composable
    fun Controls(
        navigationUrbiManagerImpl: NavigationUrbiManager
    ) {
        // This one instance goes to both Scaffold and every handler, so the snackbars appear in
        // the host that this scaffold displays.
        val scaffoldState = rememberScaffoldState()
        // Coroutines launched from this scope are cancelled when Controls leaves composition, so a
        // queued or visible snackbar does not outlive the screen.
        val scope = rememberCoroutineScope()
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopBar.UrbiTopBarBrand(
                    title = "Controller",
                    onLeftAction = { navigationUrbiManagerImpl.navigate(directions = NavigationUrbiDirectory.PopBack) },
                )
            },
            content = { paddingValues ->
                // Each control shows a snackbar naming the control that was tapped
                Column(modifier = Modifier.padding(paddingValues)) {
                    // A new handler object is created on each recomposition; it holds only the
                    // scope and the scaffold state.
                    Button(onClick = ControlsPrimarySnackbar(scope, scaffoldState)) {
                        Text(text = "Primary")
                    }
                    Button(onClick = ControlsSecondarySnackbar(scope, scaffoldState)) {
                        Text(text = "Secondary")
                    }
                    Button(onClick = ControlsDisabledSnackbar(scope, scaffoldState)) {
                        Text(text = "Disabled")
                    }
                    // No enabled argument is passed, so this button responds to taps like the
                    // others. Its label and message match the third button; only the handler class
                    // differs.
                    Button(onClick = ControlsDisabledSnackbarOther(scope, scaffoldState)) {
                        Text(text = "Disabled")
                    }
                    // Same label and message as the first button, through a separate handler
                    // class.
                    Button(onClick = ControlsPrimarySnackbarOther(scope, scaffoldState)) {
                        Text(text = "Primary")
                    }
                }
            }
        )
    }

}
