/*
 * Lays out a fixed-height, full-width block with a title label on top and a row below that pairs a
 * large chip with a body label. Both text colors fall back to the theme's uma_0d7 color, while the
 * chip color and icon id have no default. Vertical and horizontal spacers separate the title from
 * the row and the chip from the body text.
 */
package co.fendetor.composeds.molecules.content

import co.fendetor.composeds.theme.uma_0d7
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import co.fendetor.composeds.molecules.ChipLarge
import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.theme.DSTheme

@Composable
fun ChipAndDoubleLabel(
    modifier: Modifier = Modifier,
    titleText: String,
    titleTextColor: Color = DSTheme.colors.uma_0d7,
    bodyText: String,
    bodyTextColor: Color = DSTheme.colors.uma_0d7,
    chipText: String,
    chipColor: Color,
    chipIconId: Int,
) {
    // The height is pinned to space46, so the column does not grow with its content.
    Column(
        modifier
            .height(DSTheme.spacing.space46)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Label.Title(
            text = titleText,
            color = titleTextColor,
        )
        UrbiSpacers.vertical.Spacer2()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ChipLarge.TitleBold(
                icon = chipIconId,
                color = chipColor,
                text = chipText,
            )
            // The horizontal spacer puts the gap between the chip and the body text, not above
            // them.
            UrbiSpacers.horizontal.Spacer6()
            Label.Body(text = bodyText, color = bodyTextColor)
        }
    }
}
