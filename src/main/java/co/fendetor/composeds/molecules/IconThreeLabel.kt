package co.fendetor.composeds.molecules

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

@Preview(showBackground = true)
@Composable
fun IconThreeLabelPrev() {
    // Preview only: the theme wraps empty content, so it renders just the background.
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
    }
}
