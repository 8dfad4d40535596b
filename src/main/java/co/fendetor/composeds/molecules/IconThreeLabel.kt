/*
 * Builds list-row layouts: a vertically centred row holding a large icon, a horizontal spacer, and
 * a column of stacked text. The two variants differ only in the last item of that column, which is
 * either a third text label or a success chip. Every text label is capped at two lines.
 */
package co.fendetor.composeds.molecules

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.molecules.content.Label

@Preview(showBackground = true)
@Composable
fun IconThreeLabelPrev() {
    // The preview applies the theme with the default palette but passes empty content, so it shows
    // no component from this file.
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
    }
}

object IconThreeLabel {
    /**
     * Title, Body and Micro labels each take their own colour and wrap to at most two lines, with
     * Spacer4 between them. The icon always uses the BigIcon size, whatever the height of the text
     * column.
     */
    @Composable
    fun IconTreeLabel(
        modifier: Modifier = Modifier,
        textTitle: String,
        textSecondLabel: String,
        textThirdLabel: String,
        textColorTitle: Color,
        textColorSecondLabel: Color,
        textColorThirdLabel: Color,
        @DrawableRes icon: Int,
        iconColor: Color? = null,
        contentDescription: String = "design_content",
    ){
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon.BigIcon(
                icon = icon,
                color = iconColor,
                contentDescription = contentDescription
            )
            UrbiSpacers.horizontal.Spacer8()
            Column {
                Label.Title(text = textTitle, color = textColorTitle, maxLines = 2)
                UrbiSpacers.vertical.Spacer4()
                Label.Body(text = textSecondLabel, color = textColorSecondLabel, maxLines = 2)
                UrbiSpacers.vertical.Spacer4()
                Label.Micro(text = textThirdLabel, color = textColorThirdLabel, maxLines = 2)
            }
        }
    }

    /**
     * This works like IconTreeLabel, but the third line is Chip.Success. It receives only the
     * text, so this function cannot set a colour for the chip.
     */
    @Composable
    fun IconDoubleLabelAndChip(
        modifier: Modifier = Modifier,
        textTitle: String,
        textSecondLabel: String,
        textChip: String,
        textColorTitle: Color,
        textColorSecondLabel: Color,
        @DrawableRes icon: Int,
        iconColor: Color? = null,
        contentDescription: String = "design_content",
    ){
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon.BigIcon(
                icon = icon,
                color = iconColor,
                contentDescription = contentDescription
            )
            UrbiSpacers.horizontal.Spacer8()
            Column(verticalArrangement = Arrangement.Center) {
                Label.Title(text = textTitle, color = textColorTitle, maxLines = 2)
                UrbiSpacers.vertical.Spacer4()
                Label.Body(text = textSecondLabel, color = textColorSecondLabel, maxLines = 2)
                UrbiSpacers.vertical.Spacer4()
                Chip.Success(textChip)
            }
        }
    }
}
