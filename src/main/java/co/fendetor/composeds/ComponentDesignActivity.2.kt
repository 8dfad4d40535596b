package co.fendetor.composeds

import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import co.fendetor.composeds.components.TopBar
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composenavigation.NavigationUrbiDirectory
import co.fendetor.composenavigation.NavigationUrbiManager

/**
 * Entry screen; the back button is hidden, yet its callback still pops the navigation stack.
 */
@Composable
fun AppHomeUrbiDs(navigationUrbiManager: NavigationUrbiManager) {
    // Every composable below reads its colours from the theme built from defaultUrbiPalette, so
    // palette changes apply to the whole screen.
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        // Remembered so the scaffold state survives recomposition instead of resetting on each
        // redraw.
        val state = rememberScaffoldState()
        // Read once here so the body's click handlers use the composition's context for their
        // toasts.
        val context = LocalContext.current

        Scaffold(
            scaffoldState = state,
            topBar = {
                TopBar.UrbiTopBarBrand(title = "DS Compose ",
                    isBackButtonVisible = false,
                    navigateToDirection = { navigationUrbiManager.navigate(NavigationUrbiDirectory.popBack) })
            },
            content = {
                AppHomeBodyContent(context = context, navManager = navigationUrbiManager)
            }
        )

    }
}
