/*
 * Stacks two text lines in a column using theme styles and colors. TitleBody and BodyTitle differ
 * only in order: both forward to the top-level DoubleLabel function, one passing the title style
 * first and the body style second, the other the reverse. LabelCell builds its own column, drawing
 * an upper-cased header with Label.Micro above a Label.Title.
 */
package co.fendetor.composeds.molecules.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.theme.DSTheme
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import co.fendetor.composeds.molecules.UrbiSpacers

object DoubleLabel {

    @Composable
    fun TitleBody(
        modifier: Modifier = Modifier,
        textTitle: String,
        textBody: String,
        textColorTitle: Color,
        textColorBody: Color,
        maxLines: Int = 2
    ) {
        // Calls the top-level DoubleLabel function declared below this object, and the same
        // maxLines limit applies to both lines.
        DoubleLabel(
            modifier = modifier,
            textOne = textTitle,
            textTwo = textBody,
            textColorOne = textColorTitle,
            textColorTwo = textColorBody,
            textStyleOne = DSTheme.typography.title,
            textStyleTwo = DSTheme.typography.body,
            maxLines = maxLines
        )
    }

    @Composable
    fun BodyTitle(
        modifier: Modifier = Modifier,
        textBody: String,
        textTitle: String,
        textColorBody: Color,
        textColorTitle: Color,
        maxLines: Int = 2
    ) {
        // Same call as TitleBody with the pair swapped, so the body text sits on top in body style
        // and the title below in title style.
        DoubleLabel(
            modifier = modifier,
            textOne = textBody,
            textTwo = textTitle,
            textColorOne = textColorBody,
            textColorTwo = textColorTitle,
            textStyleOne = DSTheme.typography.body,
            textStyleTwo = DSTheme.typography.title,
            maxLines = maxLines
        )
    }

    @Composable
    fun LabelCell(header: String, label: String, modifier: Modifier = Modifier) {

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // The header is upper-cased here, so "name" is shown as "NAME" whatever case the
            // caller passes.
            Label.Micro(
                text = header.uppercase(),
                color = DSTheme.colors.uto
            )

            Label.Title(
                text = label,
                color = DSTheme.colors.uma
            )
        }
    }
}

@Composable
fun DoubleLabel(
    textOne: String,
    textTwo: String,
    textColorOne: Color,
    textColorTwo: Color,
    textStyleOne: TextStyle,
    textStyleTwo: TextStyle,
    maxLines: Int,
    modifier: Modifier,
) {
    // The column is at least DSTheme.spacing.space40 tall, and its width follows the minimum
    // intrinsic width of its children rather than the space offered.
    Column(
        modifier = modifier
            .heightIn(min = DSTheme.spacing.space40)
            .width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // With softWrap false the text is not broken at word boundaries, so maxLines only limits
        // lines created by explicit line breaks.
        Text(
            text = textOne,
            color = textColorOne,
            softWrap = false,
            maxLines = maxLines,
            style = textStyleOne
        )
        // Placed only between the two lines, so there is no extra gap above or below the pair.
        UrbiSpacers.vertical.Spacer4()
        Text(
            text = textTwo,
            color = textColorTwo,
            softWrap = false,
            maxLines = maxLines,
            style = textStyleTwo
        )
    }
}
