/*
 * Provides two preset section dividers that differ only in background colour (ulisse or ukko from
 * the theme). Each forwards its other arguments unchanged to the top-level SectionDivider
 * composable, so callers choose the background by picking the function rather than passing a
 * colour.
 */
package co.fendetor.composeds.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme

object SectionDivider {

    @Composable
    fun Ulisse(
        modifier: Modifier = Modifier,
        text: String,
        withSeparator: Boolean = false,
        noPadding: Boolean = false,
        textColor: Color = DSTheme.colors.ughina,
        uppercase: Boolean = true
    ) {
        // Arguments are positional, so they must follow SectionDivider's parameter order:
        // modifier, text, withSeparator, background, noPadding, textColor, uppercase. Swapping the
        // two Booleans would still compile but change behaviour.
        SectionDivider(
            modifier,
            text,
            withSeparator,
            DSTheme.colors.ulisse,
            noPadding,
            textColor,
            uppercase
        )
    }

    @Composable
    fun Ukko(
        modifier: Modifier = Modifier,
        text: String,
        withSeparator: Boolean = false,
        noPadding: Boolean = false,
        textColor: Color = DSTheme.colors.ughina,
        uppercase: Boolean = true
    ) {
        // Same positional order as in Ulisse; only the background argument differs.
        SectionDivider(
            modifier, text, withSeparator, DSTheme.colors.ukko, noPadding, textColor, uppercase
        )
    }
}
