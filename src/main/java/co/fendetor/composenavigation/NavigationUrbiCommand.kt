/*
 * Describes a navigation request as a destination route plus its named arguments.
 */
package co.fendetor.composenavigation

import androidx.navigation.NamedNavArgument

interface NavigationUrbiCommand {
  val destination: String
  val arguments: List<NamedNavArgument>
}
