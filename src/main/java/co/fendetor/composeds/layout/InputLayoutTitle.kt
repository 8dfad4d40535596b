/*
 * Shows a fixed "Input Layout" title in the theme's uma color; the BoxScope receiver limits it to
 * Box content.
 */
package co.fendetor.composeds.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

@Composable
fun BoxScope.InputLayoutTitle() {
    Label.Title(text = "Input Layout", color = DSTheme.colors.uma)
}
