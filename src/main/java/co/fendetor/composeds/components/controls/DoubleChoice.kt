package co.fendetor.composeds.components.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

/**
 * Preview wraps an empty body in the theme, so it renders only the themed background.
 */
@Preview(name = "DoubleChoice Compact Preview")
@Composable
fun DoubleChoiceCompactPrev() = ComposeDesignTheme(
    dsColorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)
) {
}

/**
 * Same empty themed content as the compact preview; only the preview name differs.
 */
@Preview(name = "DoubleChoice Preview")
@Composable
fun DoubleChoicePrev() = ComposeDesignTheme(
    dsColorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)
) {
}
