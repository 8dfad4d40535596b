/*
 * Preview that builds the design theme from the default palette around an empty body, so it shows
 * only the themed background.
 */
package co.fendetor.composeds.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

@Preview(showBackground = true)
@Composable
fun ProfileHeaderPreview() {
    ComposeDesignTheme(
        colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)
    ) {
    }
}
