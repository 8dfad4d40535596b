package co.fendetor.composeds.molecules.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.theme.DSTheme

/**
 * Both labels share one maxLines value.
 */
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
    // Width is the intrinsic minimum of the two labels, so the wider label sets the column width;
    // the height is at least space40 even when both texts are empty.
    Column(
        modifier = modifier
            .heightIn(min = DSTheme.spacing.space40)
            .width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // With softWrap false, a line breaks only at explicit newlines, so maxLines caps those
        // lines rather than wrapped ones.
        Text(
            text = textOne,
            color = textColorOne,
            softWrap = false,
            maxLines = maxLines,
            style = textStyleOne
        )
        // Fixed 4-step gap between the labels, kept even when one text is empty.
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
