/*
 * Shows a menu screen inside a Scaffold whose top bar pops the back stack through the given
 * navigation manager. Under the bar sit two clickable list items, split by a divider, and each one
 * sends the manager to a layout demo screen. The same manager instance handles both back and
 * forward navigation.
 */
package co.fendetor.composeds.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.fendetor.composeds.components.ListItemDS
import co.fendetor.composeds.components.TopBar
import co.fendetor.composeds.navigation.DsScreen
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composenavigation.NavigationUrbiDirectory
import co.fendetor.composenavigation.NavigationUrbiManager

object Layout {
    @Composable
    fun Layout(
        navigationUrbiManager: NavigationUrbiManager
    ) {
        // The content lambda receives the Scaffold's inner padding, and the Column applies it so
        // the items start below the top bar.
        Scaffold(
            topBar = {
                TopBar.UrbiTopBarBrand(
                    title = "Layout",
                    onLeftAction = {
                        navigationUrbiManager.navigate(NavigationUrbiDirectory.PopBack)
                    }
                )
            }
        ) { padding ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(paddingValues = padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The clickable modifier makes the whole item a tap target; the first trailing
                // lambda supplies the label and the second is left empty.
                ListItemDS.BaseListItemDS(
                    modifier = Modifier.clickable {
                        navigationUrbiManager.navigate(DsScreen.DsLayoutScreen.InputScreen)
                    },
                    { Text(text = "Input") },
                    {}
                )
                // Vertical spacing comes from the theme's spacing scale, with no horizontal inset.
                Divider(
                    modifier = Modifier.padding(
                        horizontal = 0.dp,
                        vertical = DSTheme.spacing.space2,
                    )
                )
                ListItemDS.BaseListItemDS(
                    modifier = Modifier.clickable {
                        navigationUrbiManager.navigate(DsScreen.DsLayoutScreen.BlockScreen)
                    },
                    { Text(text = "Block") },
                    {}
                )
            }
        }
    }
}
