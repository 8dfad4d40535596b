/*
 * Extends a command with a route to pop the back stack up to.
 */
package co.fendetor.composenavigation

interface NavigationUrbiCommandWithPopUp : NavigationUrbiCommand {
  val popUpTo: String
}
