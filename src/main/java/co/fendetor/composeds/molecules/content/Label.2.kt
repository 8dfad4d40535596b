package co.fendetor.composeds.molecules.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * maxLines defaults to Int.MAX_VALUE, so text wraps without a line limit unless a caller caps it.
 */
@Composable
fun Label(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = TextAlign.Start,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = when (textAlign) {
            // Only Center centres the text block in the column; every other alignment, including
            // null, End and Justify, falls back to Start, so textAlign then acts only inside the
            // Text's own width.
            TextAlign.Center -> Alignment.CenterHorizontally
            else -> Alignment.Start
        }
    ) {

        Text(
            text = text,
            color = textColor,
            style = style,
            textAlign = textAlign,
            maxLines = maxLines
        )
    }
}
