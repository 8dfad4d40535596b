/*
 * Shows a fixed "Block Layout" title in the theme's uma color; callable only from Box content.
 */
package co.fendetor.composeds.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

@Composable
fun BoxScope.BlockLayoutTitle() {
    Label.Title(text = "Block Layout", color = DSTheme.colors.uma)
}
