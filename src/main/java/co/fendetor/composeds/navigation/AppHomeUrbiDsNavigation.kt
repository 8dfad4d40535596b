/*
 * Adds a nested navigation graph at "ROOT_URBIDS_ROUTE". Its only destination, which is also its
 * start, renders AppHomeUrbiDs.
 */
package co.fendetor.composeds.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import co.fendetor.composeds.AppHomeUrbiDs
import co.fendetor.composenavigation.NavigationUrbiManager

fun NavGraphBuilder.appHomeUrbiDsNavigation(
    navigationUrbiManager: NavigationUrbiManager
) = navigation(
    route = "ROOT_URBIDS_ROUTE",
    startDestination = DsScreen.MainDsUrbiScreen.route
) {

    composable(
        route = DsScreen.MainDsUrbiScreen.route,
    ) {
        // The caller's manager is passed through unchanged to the screen.
        AppHomeUrbiDs(navigationUrbiManager = navigationUrbiManager)
    }

}
