/*
 * Wraps a navigation request as a no-argument callback: each invocation asks the injected manager
 * to navigate to the layout screen.
 */
package co.fendetor.composeds

import co.fendetor.composeds.navigation.DsScreen
import co.fendetor.composenavigation.NavigationUrbiCommand
import co.fendetor.composenavigation.NavigationUrbiManager

internal class NavigateToLayoutScreen(private val navigationUrbiManager: NavigationUrbiManager) :
    () -> Unit {
    override fun invoke() {
        val command: NavigationUrbiCommand = DsScreen.LayoutScreen
        navigationUrbiManager.navigate(command)
    }
}
