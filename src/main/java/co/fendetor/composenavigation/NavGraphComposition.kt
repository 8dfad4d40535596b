/*
 * Lets a module add its destinations to a navigation graph builder, given the shared manager and
 * an optional context.
 */
package co.fendetor.composenavigation

import android.content.Context
import androidx.navigation.NavGraphBuilder

interface NavGraphComposition {

  fun addNavigation(
    navigationUrbiManager: NavigationUrbiManager,
    builder: NavGraphBuilder,
    context: Context? = null
  )
}
