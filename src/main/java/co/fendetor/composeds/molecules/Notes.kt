/*
 * Renders short micro-size text notes, either alone or after an icon, colored according to whether
 * they sit on dark content. Note sets its side padding and a minimum height around a Label.Micro.
 * IconAndNote places a spacer, an icon, a Note and a second spacer in one vertically centered row.
 */
package co.fendetor.composeds.molecules

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

object Notes {
    @Composable
    fun Note(
        modifier: Modifier = Modifier,
        text: String,
        onDarkContent: Boolean = false,
        noPadding: Boolean = false,
    ) {
        // With noPadding both sides are zero; otherwise the start side gets space16 and the end
        // side the smaller space12.
        val startPadding = if (noPadding) DSTheme.spacing.space0 else DSTheme.spacing.space16
        val endPadding = if (noPadding) DSTheme.spacing.space0 else DSTheme.spacing.space12
        Label.Micro(
            modifier = modifier
                .padding(start = startPadding, end = endPadding)
                .wrapContentWidth()
                .heightIn(min = DSTheme.spacing.space40),
            text = text,
            color = if (onDarkContent) DSTheme.colors.ulisse else DSTheme.colors.ughina,
        )
    }

    @Composable
    fun IconAndNote(
        modifier: Modifier = Modifier,
        text: String,
        @DrawableRes icon: Int,
        onDarkContent: Boolean = false,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UrbiSpacers.horizontal.Spacer16()
            Icon.BigIcon(
                icon = icon,
                color = if (onDarkContent) DSTheme.colors.ulisse else DSTheme.colors.ughina,
            )
            // Note keeps its default noPadding here, so its own start and end padding sit inside
            // the two spacers.
            Note(text = text, onDarkContent = onDarkContent)
            UrbiSpacers.horizontal.Spacer12()
        }
    }
}
