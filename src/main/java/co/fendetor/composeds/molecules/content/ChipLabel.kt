package co.fendetor.composeds.molecules.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.molecules.ChipLarge
import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.theme.DSTheme

/**
 * Composable component used to show small amounts of information through a chip and a body
 * text.
 *
 * @param bodyText information to display.
 * @param bodyTextColor color of the body text.
 * @param chipText value that indicate the status.
 * @param chipIconId the identifier of the icon to show.
 * @param chipColor color of the info shown.
 * @param modifier [Modifier] to be applied to the layout.
 */
@Composable
fun ChipLabel(
    modifier: Modifier = Modifier,
    bodyText: String,
    bodyTextColor: Color = DSTheme.colors.uma,
    chipText: String,
    chipColor: Color,
    @DrawableRes chipIconId: Int
) {
    // The height is fixed to the theme's space46 token rather than wrapping content, so a long
    // body text is not given extra room and may be clipped; the width always fills the parent.
    Column(
        modifier = modifier
            .height(DSTheme.spacing.space46)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // chipColor tints only the chip icon; the chip text keeps the style set by TitleBold.
        ChipLarge.TitleBold(
            icon = chipIconId,
            color = chipColor,
            text = chipText
        )
        // Six-unit vertical gap keeps the chip and body text stacked with the design system's
        // spacing.
        UrbiSpacers.vertical.Spacer6()
        Label.Body(
            text = bodyText,
            color = bodyTextColor
        )
    }
}
