/*
 * Records navigation in a list instead of a controller: navigate pushes each command, and route
 * queries read its last two entries. The list starts with the default command, so after one
 * navigate call the previous route is the default's destination.
 */
package co.fendetor.composenavigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

class SpyNavigationUrbiManager : NavigationUrbiManager {

  override var commands = MutableStateFlow(NavigationUrbiDirectory.default)
  override val weakNavController: WeakReference<NavHostController>? = null

  var mockCommands: MutableList<NavigationUrbiCommand> = mutableListOf(NavigationUrbiDirectory.default)

  /**
   * Ignores the controller, so weakNavController stays null.
   */
  override fun init(navController: NavHostController) {
  }

  override fun currentRouteDestination(): String? = mockCommands.peek()?.destination

  /**
   * Needs at least two entries; with [default, A, B] it returns A's destination.
   */
  override fun previousRouteDestination(): String? {
    return if (mockCommands.isNotEmpty() && mockCommands.size > 1) {
      mockCommands[mockCommands.size - 2].destination
    } else {
      null
    }
  }

  override fun navigate(directions: NavigationUrbiCommand) {
    mockCommands.push(directions)
  }

  override fun getBackStackEntry(route: String): NavBackStackEntry? {
    // Back stack entries are not mocked
    return null
  }

  override fun previousBackStackEntry(): NavBackStackEntry? {
    // Back stack entries are not mocked
    return null
  }
}
