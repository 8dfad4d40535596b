/*
 * Builds a vertical card header: an optional top label, a title, a row pairing a prominent label
 * with an optional struck-through smaller one, and an optional body. Each piece marked optional is
 * skipped entirely when its text is null. Default colors come from DSTheme.colors. The preview
 * renders it inside ComposeDesignTheme with a palette-based color builder.
 */
package co.fendetor.composeds.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

@Composable
fun CardHeader(
    title: String,
    titleColor: Color = DSTheme.colors.uma,
    titleLines: Int = 1,
    bigLabel: String,
    littleLabel: String? = null,
    bigLabelColor: Color = DSTheme.colors.uma,
    topLabel: String? = null,
    typeChip: Chip.TypeChip? = null,
    body: String? = null,
    bodyColor: Color = DSTheme.colors.uma,
    backgroundColorOnPress: Color = DSTheme.colors.ulisse,
    modifier: Modifier = Modifier
) {
    // The color named for a press state is applied as a plain background at all times, since
    // nothing here tracks pressing.
    Column(
        modifier = modifier
            .background(backgroundColorOnPress),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        topLabel?.let {
            // typeChip only matters when topLabel is non-null. With topLabel "Top Label" and no
            // typeChip, the text falls back to a one-line Micro label in the primary color.
            typeChip?.let { typeChip ->
                Chip.createChipByType(
                    text = it,
                    typeChip = typeChip,
                )
            } ?: run {
                Label.Micro(
                    text = it,
                    color = DSTheme.colors.primary,
                    maxLines = 1
                )
            }
            // The 4-unit gap sits inside the topLabel branch, so no space is left above the title
            // when there is no top label.
            UrbiSpacers.vertical.Spacer4()
        }
        Label.Title(
            text = title,
            color = titleColor,
            maxLines = titleLines
        )
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Label.Title1(
                text = bigLabel,
                color = bigLabelColor,
                maxLines = 1
            )
            // The small label is struck through and padded by space4 from the big one. In the
            // preview, "$ 15.00" is crossed out next to "$ 10.00".
            littleLabel?.let {
                Label.Body(
                    modifier = Modifier.padding(start = DSTheme.spacing.space4),
                    text = it,
                    color = DSTheme.colors.uma,
                    maxLines = 1,
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }
        // The body is limited to two lines, while the big and little labels each get one.
        body?.let {
            Label.Body(
                text = it,
                color = bodyColor,
                maxLines = 2,
            )
        }
    }
}

@Preview
@Composable
fun DefaultCardHeaderPreview() {
    ComposeDesignTheme(
        colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette),
    ) {
        // The preview passes both topLabel and typeChip, so it shows the chip branch rather than
        // the Micro label.
        CardHeader(
            title = "Title",
            topLabel = "Top Label",
            typeChip = Chip.TypeChip.Tertiary,
            bigLabel = "$ 10.00",
            littleLabel = "$ 15.00",
            body = "Some description",
        )
    }
}
