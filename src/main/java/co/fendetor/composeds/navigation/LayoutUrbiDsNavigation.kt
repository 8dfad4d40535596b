/*
 * Registers the layout demo screens on a NavGraphBuilder. A nested graph under LAYOUT_URBIDS_ROUTE
 * starts at LayoutScreen and also holds InputScreen, while BlockScreen and WebViewScreen are added
 * after that nested block closes, so they belong to the enclosing graph. Every destination gets
 * the same NavigationUrbiManager, and close and back actions call navigate with PopBack on it. The
 * nullable Context is used only to show toasts from the input screen callbacks.
 */
package co.fendetor.composeds.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme
import android.content.Context
import android.widget.Toast
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import co.fendetor.composeds.components.TopBar
import co.fendetor.composeds.layout.BlockLayout
import co.fendetor.composeds.layout.DSWebView
import co.fendetor.composeds.layout.InputLayout
import co.fendetor.composeds.layout.Layout
import co.fendetor.composenavigation.NavigationUrbiDirectory
import co.fendetor.composenavigation.NavigationUrbiManager
import co.fendetor.composeds.R

/**
 * A full-width row, space40 high, on the brand color, showing a TOPSECTION title in the ulisse
 * color.
 */
private val TOP_SECTION:@Composable (Dp) -> Unit = {
    Row(
        modifier = Modifier
            .height(DSTheme.spacing.space40)
            .background(DSTheme.colors.brand)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Label.Title(text = "TOPSECTION", color = DSTheme.colors.ulisse)
    }
}

/**
 * Same shape as TOP_SECTION but on the primary color, with no parameter and the text BOTTOM.
 */
private val BOTTOM_SECTION: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .height(DSTheme.spacing.space40)
            .background(DSTheme.colors.primary)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Label.Title(text = "BOTTOM", color = DSTheme.colors.ulisse)
    }
}

fun NavGraphBuilder.layoutUrbiDsNavigation(
    navigationUrbiManager: NavigationUrbiManager,
    context: Context?
) {

    // Routes must be unique within the host graph, so this route string has to differ from the
    // other nested graphs such as CONTROL_URBIDS_ROUTE.
    navigation(
        startDestination = DsScreen.LayoutScreen.route,
        route = "LAYOUT_URBIDS_ROUTE"
    ) {

        composable(DsScreen.LayoutScreen.route) {
            Layout.Layout(navigationUrbiManager)
        }

        composable(DsScreen.DsLayoutScreen.InputScreen.route) {
            // Filled with sample texts and icons; the left and right buttons toast their own
            // titles, onConfirmPressed toasts whatever value InputLayout passes back, and
            // onCloseAction pops the back stack through the manager.
            InputLayout(
                titleBar = "Titolo",
                title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. In eu diam augue.",
                label = "Label",
                separatorPair = '-' to 4,
                note = "You will get a code via SMS. By continuing you accept our terms and conditions. Tap here to view",
                symbol = "€",
                titleLeft = "Title Left",
                iconLeft = R.drawable.ds_ic_time,
                titleRight = "Title Right",
                iconRight = R.drawable.ds_ic_time,
                buttonLeftClick = {
                    Toast.makeText(context, "Title Left", Toast.LENGTH_SHORT).show()
                },
                buttonRightClick = {
                    Toast.makeText(context, "Title Right", Toast.LENGTH_SHORT).show()
                },
                onConfirmPressed = {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                },
                onCloseAction = {
                    navigationUrbiManager.navigate(NavigationUrbiDirectory.PopBack)
                }
            )
        }
    }

    // Registered on the outer builder rather than inside the nested graph, so this route resolves
    // in the enclosing graph.
    composable(DsScreen.DsLayoutScreen.BlockScreen.route) {
        // The first two arguments are empty lambdas; the trailing lambda supplies the content, an
        // error-colored bar holding the top bar and an OVERLAY label.
        BlockLayout(
            {},
            {}
        ) {
            Row(
                modifier = Modifier
                    .height(DSTheme.spacing.space40)
                    .background(DSTheme.colors.error)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Its left action pops the back stack through the manager.
                TopBar.UrbiTopBarBrand(
                    title = "BlockLayout",
                    onLeftAction = {
                        navigationUrbiManager.navigate(NavigationUrbiDirectory.PopBack)
                    }
                )
                Label.Title(
                    text = "OVERLAY",
                    color = DSTheme.colors.ulisse
                )
            }
        }
    }

    composable(DsScreen.DsLayoutScreen.WebViewScreen.route) {
        // Reads the url from the back-stack entry's arguments under the WEBVIEW_URL key; with no
        // arguments or no such string, an empty string is passed on.
        val currentUrl = it.arguments?.getString(DsScreen.DsLayoutScreen.WEBVIEW_URL) ?: ""
        DSWebView(
            navigationUrbiManager = navigationUrbiManager,
            url = currentUrl
        )
    }
}
