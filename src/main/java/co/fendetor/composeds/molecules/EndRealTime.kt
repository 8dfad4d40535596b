/*
 * Builds the trailing-side content of a layout: a title label that can be preceded by a realtime
 * icon, and a right-aligned column that stacks that title row above a body label.
 * EndRealTimeDouble reuses EndRealTime for its top line, passing through its flag, text and color,
 * while its own modifier applies only to the outer column.
 */
package co.fendetor.composeds.molecules

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import co.fendetor.composeds.R
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

@Composable
fun EndRealTime(
    modifier: Modifier = Modifier,
    showRealtimeIcon: Boolean,
    text: String,
    textColor: Color = DSTheme.colors.uma
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When the flag is false, no image is composed, so the title starts at the row's leading
        // edge with no gap left for the icon.
        if (showRealtimeIcon) {
            // The icon is fixed at the theme's space6 size; fillMaxSize after size cannot grow it
            // past that, and FillBounds stretches the drawable to fill that box.
            Image(
                painter = painterResource(id = R.drawable.ic_realtime),
                contentDescription = "realtime icon",
                modifier = Modifier
                    .size(DSTheme.spacing.space6)
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        Label.Title(text = text, color = textColor)
    }
}

@Composable
fun EndRealTimeDouble(
    modifier: Modifier = Modifier,
    showRealtimeIcon: Boolean,
    titleText: String,
    titleTextColor: Color = DSTheme.colors.uma,
    bodyText: String,
    bodyTextColor: Color = DSTheme.colors.uto
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.Top
    ) {
        // No modifier is passed, so this row wraps its content and the column's End alignment
        // pushes it to the trailing edge.
        EndRealTime(
            showRealtimeIcon = showRealtimeIcon,
            text = titleText,
            textColor = titleTextColor,
        )

        Label.Body(text = bodyText, color = bodyTextColor)
    }
}
