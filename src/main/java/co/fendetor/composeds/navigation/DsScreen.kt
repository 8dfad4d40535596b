/*
 * Each catalogue destination is a singleton whose route string serves two purposes: it registers
 * the destination in the graph, and, returned again as destination, it is where the navigation
 * command leads. Screens declare no arguments unless they override arguments.
 */
package co.fendetor.composeds.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import co.fendetor.composenavigation.NavigationUrbiCommand
import co.fendetor.composenavigation.RouteManager

/**
 * Destinations of the design system catalogue; each is also the command that navigates to it.
 */
sealed class DsScreen(override val route: String) : RouteManager(route), NavigationUrbiCommand {
    override val destination: String get() = route
    override val arguments: List<NamedNavArgument> get() = emptyList()

    object MainDsUrbiScreen : DsScreen("MAIN_DS_URBI_SCREEN")
    object ControlsScreen : DsScreen("CONTROLS_SCREEN")
    object LayoutScreen : DsScreen("LAYOUT_SCREEN")

    object DsLayoutScreen {
        const val WEBVIEW_URL = "WEBVIEW_URL"

        object InputScreen : DsScreen("INPUT_LAYOUT_SCREEN")
        object BlockScreen : DsScreen("BLOCK_LAYOUT_SCREEN")
        // The route carries an optional query argument named by WEBVIEW_URL, whose braced
        // placeholder is filled from the route passed to navigate. When the caller leaves it out,
        // the argument takes the empty default declared below.
        object WebViewScreen : DsScreen("WEBVIEW_LAYOUT_SCREEN?$WEBVIEW_URL={$WEBVIEW_URL}") {
            override val arguments: List<NamedNavArgument>
                get() = listOf(navArgument(WEBVIEW_URL) { type = NavType.StringType; defaultValue = "" })
        }
    }
}
