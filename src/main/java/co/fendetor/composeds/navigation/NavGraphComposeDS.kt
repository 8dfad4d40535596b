/*
 * Implements NavGraphComposition by running three NavGraphBuilder extensions on the given builder,
 * all sharing one navigation manager.
 */
package co.fendetor.composeds.navigation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import co.fendetor.composenavigation.NavGraphComposition
import co.fendetor.composenavigation.NavigationUrbiManager

object NavGraphComposeDS : NavGraphComposition {
    override fun addNavigation(
        navigationUrbiManager: NavigationUrbiManager,
        builder: NavGraphBuilder,
        context: Context?
    ) {
        // The with block makes builder the receiver, so each extension adds its destinations to
        // that same graph.
        with(builder) {
            appHomeUrbiDsNavigation(navigationUrbiManager)
            // Only this call receives the context, passed on unchanged even when null.
            layoutUrbiDsNavigation(navigationUrbiManager = navigationUrbiManager, context = context)
            controlsNavigation(navigationUrbiManager)
        }
    }
}
