/*
 * Holds a route string; hashing follows the route, but equals always returns false.
 */
package co.fendetor.composenavigation

open class RouteManager(open val route: String) {

  override fun hashCode() = route.hashCode()

  override fun equals(other: Any?) = false
}
