/*
 * Adds a nested navigation graph under the route CONTROL_URBIDS_ROUTE to a NavGraphBuilder; its
 * one start destination, ControlsScreen, renders Controls.Controls with the shared
 * NavigationUrbiManager.
 */
package co.fendetor.composeds.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import co.fendetor.composeds.components.controls.Controls
import co.fendetor.composenavigation.NavigationUrbiManager

fun NavGraphBuilder.controlsNavigation(
    navigationUrbiManager: NavigationUrbiManager
) {
    navigation(route = "CONTROL_URBIDS_ROUTE", startDestination = DsScreen.ControlsScreen.route) {
        composable(route = DsScreen.ControlsScreen.route) {
            Controls.Controls(navigationUrbiManager)
        }
    }
}
