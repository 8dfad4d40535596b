/*
 * Declares the navigation manager. Navigate publishes a command into the commands flow. The query
 * methods read routes and back stack entries through the controller that init supplies, held by
 * weak reference.
 */
package co.fendetor.composenavigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

interface NavigationUrbiManager {

  var commands: MutableStateFlow<NavigationUrbiCommand>
  val weakNavController: WeakReference<NavHostController>?

  fun init(navController: NavHostController)
  fun navigate(directions: NavigationUrbiCommand)
  fun getBackStackEntry(route: String): NavBackStackEntry?
  fun previousBackStackEntry(): NavBackStackEntry?
  fun currentRouteDestination(): String?
  fun previousRouteDestination(): String?
}
