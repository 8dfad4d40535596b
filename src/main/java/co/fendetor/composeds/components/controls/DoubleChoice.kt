/*
 * Lays out two choices side by side in one full-width row, in two forms. The compact form splits
 * the row into two equally weighted clickable halves, each drawing an optional icon or icon button
 * before a small label and calling its own callback when tapped. The full form draws one button
 * for each non-null label, styled by Button.ButtonStyle, and moves and resizes the buttons when
 * only one is present. Spacing and default colors are read from DSTheme, and the previews wrap
 * their content in ComposeDesignTheme built from defaultUrbiPalette.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.molecules.Icon
import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

@Preview(name = "DoubleChoice Compact Preview")
@Composable
fun DoubleChoiceCompactPrev() = ComposeDesignTheme(
    colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)
) {
}

@Preview(name = "DoubleChoice Preview")
@Composable
fun DoubleChoicePrev() = ComposeDesignTheme(
    colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)
) {
}

/**
 * Holds both variants as members, so call sites name them through the object, as in
 * DoubleChoice.DoubleChoice(...).
 */
object DoubleChoice {

    /**
     * Draws a row of fixed height space40 with space20 horizontal padding; both halves fill that
     * height, so the whole half, not only its label, is the tap target for choiceStartClick or
     * choiceEndClick.
     */
    @Composable
    fun DoubleChoiceCompact(
        modifier: Modifier = Modifier,
        labelStart: String,
        labelStartColor: Color = DSTheme.colors.primary,
        @DrawableRes iconStart: Int? = null,
        iconStartJustIcon: Boolean = false,
        iconButtonStartType: IconButtonType = IconButtonType.Default,
        labelEnd: String = "",
        labelEndColor: Color = DSTheme.colors.primary,
        @DrawableRes iconEnd: Int? = null,
        iconEndJustIcon: Boolean = false,
        iconButtonEndType: IconButtonType = IconButtonType.Default,
        choiceStartClick: () -> Unit = {},
        choiceEndClick: () -> Unit = {}
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(DSTheme.spacing.space40)
                .padding(horizontal = DSTheme.spacing.space20),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each half starts from a fresh Modifier, so the caller's modifier applies only to the
            // outer row. Each half gets weight 0.5 of the width left after the 20
            // spacer.
            Row(
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxHeight()
                    .clickable { choiceStartClick() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null iconStart only the label is drawn and no Spacer4 is added; otherwise
                // iconStartJustIcon picks between a plain BigIcon and a compact icon button, and
                // either one is followed by Spacer4.
                if (iconStart != null) {
                    if (iconStartJustIcon) {
                        Icon.BigIcon(
                            icon = iconStart
                        )
                    } else {
                        // iconButtonStartType is read only on this branch, so it has no effect
                        // when iconStart is null or iconStartJustIcon is true.
                        Button.GetIconButtonCompactFromType(
                            iconButtonType = iconButtonStartType,
                            icon = iconStart
                        )
                    }
                    UrbiSpacers.horizontal.Spacer4()
                }
                Label.Small(text = labelStart, color = labelStartColor)
            }
            UrbiSpacers.horizontal.Spacer20()
            Row(
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxHeight()
                    .clickable { choiceEndClick() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Mirrors the start half, using the End parameters and choiceEndClick.
                if (iconEnd != null) {
                    if (iconEndJustIcon) {
                        Icon.BigIcon(
                            icon = iconEnd
                        )
                    } else {
                        Button.GetIconButtonCompactFromType(
                            iconButtonType = iconButtonEndType,
                            icon = iconEnd
                        )
                    }
                    UrbiSpacers.horizontal.Spacer4()
                }
                Label.Small(text = labelEnd, color = labelEndColor)
            }
        }
    }

    /**
     * Draws a row of height space60 padded by space20, space12, space20 and space16 on start, top,
     * end and bottom, holding one compact button per non-null label; with both labels null the row
     * stays empty but keeps its height.
     */
    @Composable
    fun DoubleChoice(
        modifier: Modifier = Modifier,
        labelStart: String? = null,
        labelEnd: String? = null,
        buttonStartStyle: Button.ButtonStyle = Button.ButtonStyle.PRIMARY,
        buttonEndStyle: Button.ButtonStyle = Button.ButtonStyle.DEFAULT,
        buttonStartClick: () -> Unit = {},
        buttonEndClick: () -> Unit = {}
    ) {
        // A lone end button is pushed to the end of the row; whenever a start button exists the
        // row packs from the start.
        val horizontal = if (labelStart != null) Arrangement.Start else Arrangement.End
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(DSTheme.spacing.space60)
                .padding(
                    start = DSTheme.spacing.space20,
                    top = DSTheme.spacing.space12,
                    end = DSTheme.spacing.space20,
                    bottom = DSTheme.spacing.space16
                ),
            horizontalArrangement = horizontal,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (labelStart != null) {
                // Takes half the row's inner width W, with its space10 end padding inside that
                // half, so the visible button is W/2 minus space10.
                Button.GetButtonCompactFromStyle(text = labelStart,
                    style = buttonStartStyle,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(end = DSTheme.spacing.space10),
                    onClick = buttonStartClick
                )
            }
            if (labelEnd != null) {
                // Row measures this after the start button, so fillMaxWidth(1f) gets the remaining
                // W/2 and, after its space10 start padding, matches the start button with a
                // combined gap of twice space10. Alone, padding is applied first, so its width is
                // space20 plus half of (W minus space20), placed at the end.
                Button.GetButtonCompactFromStyle(text = labelEnd,
                    style = buttonEndStyle,
                    modifier = Modifier
                        .padding(start = if (labelStart != null) DSTheme.spacing.space10 else DSTheme.spacing.space20)
                        .fillMaxWidth(if (labelStart != null) 1f else 0.5f),
                    onClick = buttonEndClick
                )
            }
        }
    }
}
