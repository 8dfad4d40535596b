package co.fendetor.composeds.molecules

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme

/**
 * Entry points that all forward to one SelectionContent composable, each filling a different
 * subset of its parameters; the variants differ only in which line carries icons.
 */
object SelectionContent {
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
     * No secondLine text is passed here: the second row is built from secondLineIconsAndValues,
     * each Triple giving a drawable, its text and an optional colour.
     */
    @Composable
    fun IconsSecondLine(
        firstLine: String,
        secondLineIconsAndValues: List<Triple<@DrawableRes Int, String, Color?>>,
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
     * thirdLine text is not passed; the single thirdLineIconAndValue Triple supplies the third row
     * instead, so that row is always present.
     */
    @Composable
    fun IconThirdLine(
        firstLine: String,
        secondLine: String,
        thirdLineIconAndValue: Triple<@DrawableRes Int, String, Color?>,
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
