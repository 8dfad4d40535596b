/*
 * Renders the text block of a selection item as a column: a title, an optional second line, an
 * optional third line, and optional rows of small icons paired with values after the second and
 * third lines. The SelectionContent object offers three composable presets. Each forwards to the
 * top-level SelectionContent function with a fixed subset of arguments, so all layout decisions
 * live in that one function. Text colors default to DSTheme colors, and the preview wraps the
 * content in ComposeDesignTheme so those lookups have a theme to read from.
 */
package co.fendetor.composeds.molecules

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.*
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl
import co.fendetor.composeds.theme.defaultUrbiPalette

object SelectionContent {
    /**
     * Passes no icon arguments, so only text rows render, and the third row is skipped when
     * thirdLine stays null.
     */
    @Composable
    fun JustText(
        firstLine: String,
        secondLine: String,
        thirdLine: String? = null,
        firstLineColor: Color = DSTheme.colors.uma,
        secondLineColor: Color = DSTheme.colors.uma,
        thirdLineColor: Color = DSTheme.colors.uto,
    ) = SelectionContent(
        firstLine = firstLine,
        secondLine = secondLine,
        thirdLine = thirdLine,
        firstLineColor = firstLineColor,
        secondLineColor = secondLineColor,
        thirdLineColor = thirdLineColor,
    )

    /**
     * Leaves secondLine null, so the icon row sits directly under the title in the second line's
     * place. Each Triple holds an icon resource, a text value and an optional icon tint.
     */
    @Composable
    fun IconsSecondLine(
        firstLine: String,
        secondLineIconsAndValues: List<Triple<Int, String, Color?>>,
        thirdLine: String? = null,
        firstLineColor: Color = DSTheme.colors.uma,
        secondLineColor: Color = DSTheme.colors.uma,
        thirdLineColor: Color = DSTheme.colors.uto,
    ) = SelectionContent(
        firstLine = firstLine,
        thirdLine = thirdLine,
        firstLineColor = firstLineColor,
        secondLineColor = secondLineColor,
        thirdLineColor = thirdLineColor,
        secondLineIconsAndValues = secondLineIconsAndValues,
    )

    /**
     * Does not pass thirdLine, so the third line always appears as a single icon row rather than
     * plain text.
     */
    @Composable
    fun IconThirdLine(
        firstLine: String,
        secondLine: String,
        thirdLineIconAndValue: Triple<Int, String, Color?>,
        firstLineColor: Color = DSTheme.colors.uma,
        secondLineColor: Color = DSTheme.colors.uma,
        thirdLineColor: Color = DSTheme.colors.uto,
    ) = SelectionContent(
        firstLine = firstLine,
        secondLine = secondLine,
        firstLineColor = firstLineColor,
        secondLineColor = secondLineColor,
        thirdLineColor = thirdLineColor,
        thirdLineIconAndValue = thirdLineIconAndValue,
    )
}

/**
 * Up to three lines of text, with optional rows of icons and values
 * below the second and the third line.
 */
@Composable
fun SelectionContent(
    modifier: Modifier = Modifier,
    firstLine: String,
    secondLine: String? = null,
    thirdLine: String? = null,
    firstLineColor: Color = DSTheme.colors.uma,
    secondLineColor: Color = DSTheme.colors.uma,
    thirdLineColor: Color = DSTheme.colors.uto,

    secondLineIconsAndValues: List<Triple<Int, String, Color?>>? = null,
    thirdLineIconAndValue: Triple<Int, String, Color?>? = null

) {
    // heightIn sets only a minimum of space68, so extra rows can make the column taller.
    // Arrangement.Center centers short content vertically within that minimum.
    Column(
        modifier = modifier
            .heightIn(min = DSTheme.spacing.space68),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title always renders, because firstLine is not nullable.
        Label.Title(text = firstLine, color = firstLineColor)

        if (secondLine != null) {
            Label.Title1(text = secondLine, color = secondLineColor)
        }

        // This check is separate from the secondLine check, so passing both renders the text line
        // and then the icon row.
        if (secondLineIconsAndValues != null) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every item, including the last, is followed by a 16 spacer. For two items the
                // row runs icon, 8, text, 16, icon, 8, text, 16. An empty list still emits an
                // empty Row.
                for (item in secondLineIconsAndValues) {
                    Icon.SmallIcon(icon = item.first, color = item.third)
                    UrbiSpacers.horizontal.Spacer8()
                    // The value text uses secondLineColor, not the item's tint, which only reaches
                    // the icon.
                    Label.Title1(text = item.second, color = secondLineColor)
                    UrbiSpacers.horizontal.Spacer16()
                }
            }
        }

        // The plain third line comes before the third icon row, and both render when both are
        // given.
        if (thirdLine != null) {
            Label.Body(text = thirdLine, color = thirdLineColor)
        }

        if (thirdLineIconAndValue != null) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon.SmallIcon(
                    icon = thirdLineIconAndValue.first, color = thirdLineIconAndValue.third
                )
                UrbiSpacers.horizontal.Spacer8()
                // As on the second line, the text takes thirdLineColor whatever tint the icon
                // receives.
                Label.Body(text = thirdLineIconAndValue.second, color = thirdLineColor)

            }
        }


    }


}

/**
 * Both annotations render the same composable, once in light mode and once in dark mode.
 */
@Preview(
    name = "Light theme",
    group = "SelectionContent",
    uiMode = UI_MODE_NIGHT_NO,
    fontScale = 1f
)
@Preview(
    name = "Dark theme", group = "SelectionContent", uiMode = UI_MODE_NIGHT_YES, fontScale = 1f
)
@Composable
fun SelectionContentPreview() {
    // Builds colors from defaultUrbiPalette, so the DSTheme lookups inside SelectionContent
    // resolve to that palette in both preview modes.
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        Surface(
            modifier = Modifier
                .width(100.dp)
                .height(300.dp)
                .background(color = DSTheme.colors.bgSecondary)
        ) {
            // Shows only the title and second line inside a 100 dp wide surface, so no icon rows
            // appear in the preview.
            SelectionContent(
                modifier = Modifier.width(100.dp), firstLine = "Place", secondLine = "Region"
            )
        }
    }
}
