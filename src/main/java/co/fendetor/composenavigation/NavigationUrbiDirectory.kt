/*
 * Holds ready-made commands and one mutable global flag. A data class targets a route with an
 * optional route to pop up to, a default command seeds the managers' flows, and a pop-back command
 * never compares equal.
 */
package co.fendetor.composenavigation

import androidx.navigation.NamedNavArgument

object NavigationUrbiDirectory {

  data class ClearToDestination(val routeDestination: String, val routeToPopUp: String?) :
    NavigationUrbiCommand {
    override val destination: String = routeDestination
    override val arguments = emptyList<NamedNavArgument>()
  }

  val default: NavigationUrbiCommand = object : NavigationUrbiCommand {
    override val destination = ""
    override val arguments = emptyList<NamedNavArgument>()
  }
  /**
   * Same string as PopBack's destination, so a destination can be compared with it without the
   * object.
   */
  const val popBack = "PopBack"
  val PopBack: NavigationUrbiCommand = object : NavigationUrbiCommand {
    override val destination: String = "PopBack"
    override val arguments = emptyList<NamedNavArgument>()

    // Never equal to anything, so every pop-back command counts as a new value
    override fun equals(other: Any?) = false
  }

  var ADD_STATUS_BAR_PADDING = true
}
