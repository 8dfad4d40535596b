/*
 * Publishes commands through a state flow that navigate overwrites. It reads routes from a
 * NavHostController held weakly after init. Before init, or once the controller is collected,
 * every query returns null.
 */
package co.fendetor.composenavigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.lang.ref.WeakReference
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class NavigationUrbiManagerImpl : NavigationUrbiManager {

  /**
   * Only init replaces it, and the weak reference does not keep the controller alive.
   */
  override var weakNavController: WeakReference<NavHostController>? = null
    private set

  override var commands = MutableStateFlow(NavigationUrbiDirectory.default)

  override fun init(navController: NavHostController) {
    weakNavController = WeakReference(navController)
  }

  /**
   * With a live controller, the library call throws if the route is not on the back stack.
   */
  override fun getBackStackEntry(route: String): NavBackStackEntry? {
    return weakNavController?.get()?.getBackStackEntry(route)
  }

  override fun currentRouteDestination(): String? {
    return weakNavController?.get()?.currentBackStackEntry?.destination?.route
  }

  override fun previousRouteDestination(): String? {
    return weakNavController?.get()?.previousBackStackEntry?.destination?.route
  }

  /**
   * A state flow emits nothing when the new value equals the current one. Sending the same
   * ClearToDestination twice therefore emits once, while PopBack always emits.
   */
  override fun navigate(directions: NavigationUrbiCommand) {
    commands.value = directions
  }

  override fun previousBackStackEntry(): NavBackStackEntry? {
    return weakNavController?.get()?.previousBackStackEntry
  }
}
