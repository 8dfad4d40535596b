/*
 * Creates the navigation controller, hands it to the manager and listens to the manager's command
 * stream, turning each command into one call on the controller. NavGraphComposeDS fills the graph,
 * and the host starts at ROOT_URBIDS_ROUTE, so that graph has to declare a destination with that
 * route.
 */
package co.fendetor.composeds.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import co.fendetor.composenavigation.NavigationUrbiCommand
import co.fendetor.composenavigation.NavigationUrbiCommandWithPopUp
import co.fendetor.composenavigation.NavigationUrbiDirectory
import co.fendetor.composenavigation.NavigationUrbiManager

/**
 * Hosts the catalogue's graphs and carries out the commands the manager publishes.
 */
object NavigationUrbiDs {

    @Composable
    fun AppNavigation(navigationUrbiManager: NavigationUrbiManager) {
        val navController = rememberNavController()
        val context = LocalContext.current
        // This sits in the composable body, so init runs again on every recomposition, each time
        // with the same remembered controller.
        navigationUrbiManager.init(navController)
        // The effect is keyed on the manager. Collection restarts only when a different manager is
        // passed, and it is cancelled when this composable leaves the composition.
        LaunchedEffect(navigationUrbiManager) {
            navigationUrbiManager.commands.collect { command -> execute(navController, command) }
        }
        NavHost(navController = navController, startDestination = "ROOT_URBIDS_ROUTE") {
            NavGraphComposeDS.addNavigation(navigationUrbiManager, this, context)
        }
    }

    private fun execute(navController: NavHostController, command: NavigationUrbiCommand) {
        // Branches are checked in order. An empty destination is dropped without navigating, and
        // popBack is matched by its destination before any type check, so it is handled as a pop
        // whatever the command's type.
        when {
            command.destination.isEmpty() -> Unit
            command.destination == NavigationUrbiDirectory.popBack -> navController.popBackStack()
            // When routeToPopUp is set, the stack is popped up to and including that route before
            // the new destination is pushed. When it is null, this is a plain navigate.
            command is NavigationUrbiDirectory.ClearToDestination -> navController.navigate(command.destination) {
                command.routeToPopUp?.let { popUpTo(it) { inclusive = true } }
            }
            // popUpTo is left non-inclusive here, so the popUpTo route itself stays on the stack
            // under the new destination.
            command is NavigationUrbiCommandWithPopUp -> navController.navigate(command.destination) {
                popUpTo(command.popUpTo)
            }
            else -> navController.navigate(command.destination)
        }
    }
}
