package co.fendetor.composeds.components.search

import androidx.compose.runtime.Composable
import co.fendetor.composeds.R
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

/**
 * Preview rendered in both light and dark themes; the theme wrapper is required because the
 * component reads colors from DSTheme, which only resolves inside ComposeDesignTheme.
 */
@LightDarkPreview
@Composable
fun DSSearchPreview() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        Search.DSSearch(
            onCancelClick = {},
            icon = R.drawable.ds_ic_cancel_small,
        )
    }
}

@LightDarkPreview
@Composable
fun DSDoubleSearchPreview() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        // DSTheme.colors is read here, inside the theme block, so the palette passed above
        // supplies the tint and background.
        Search.DSDoubleSearch(
            iconTint = DSTheme.colors.ulisse,
            searchBackgroundColour = DSTheme.colors.ukko,
            onCancelClick = {},
            icon = R.drawable.ds_ic_cancel_small,
            onSecondCancelClick = {},
            onSwapClick = {},
        )
    }
}
