/*
 * Shows the fixed text "Layout" as a title label in the theme's uma color, and must be called
 * inside a BoxScope.
 */
package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

@Composable
internal fun BoxScope.layoutTitle() {
    Label.Title(
        text = "Layout",
        color = DSTheme.colors.uma
    )
}
