/*
 * Draws placeholder list rows for loading states by filling a large list item with plain boxes,
 * each painted by the caller's brush, in place of real content. IconDoubleLabel sets a square
 * beside two stacked bars, and ThreeLabel stacks three bars. The one brush is applied to every
 * box, so whatever it paints shows across all placeholders of a row at once.
 */
package co.fendetor.composeds.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.theme.DSTheme

/**
 * Groups the placeholder layouts and holds no state of its own.
 */
object ShimmerListItem {

    @Composable
    fun IconDoubleLabel(
        brush: Brush
    ) {
        // The large list item wrapper gives this placeholder the same outer row frame as the other
        // layout here.
        ListItemDS.LargeListItemDS {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .height(DSTheme.spacing.space40)
                        .width(DSTheme.spacing.space40)
                        .background(brush)
                )
                UrbiSpacers.horizontal.Spacer4()
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each bar's fraction applies to the width the row leaves after the icon and
                    // spacer, so 0.7 over 0.6 ends the lower bar a little shorter.
                    Box(
                        modifier = Modifier
                            .height(DSTheme.spacing.space10)
                            .fillMaxWidth(0.7f)
                            .background(brush)
                    )
                    UrbiSpacers.vertical.Spacer8()
                    Box(
                        modifier = Modifier
                            .height(DSTheme.spacing.space10)
                            .fillMaxWidth(0.6f)
                            .background(brush)
                    )
                }
            }
        }
    }

    @Composable
    fun ThreeLabel(
        brush: Brush
    ) {
        // Uses the same wrapper as IconDoubleLabel, with no icon, so the bars measure against the
        // full row width.
        ListItemDS.LargeListItemDS {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ){
                Box(
                    modifier = Modifier
                        .height(DSTheme.spacing.space10)
                        .fillMaxWidth(0.7f)
                        .background(brush)
                )
                UrbiSpacers.vertical.Spacer8()
                // The widths 0.7, 0.3 and 0.5 make the three bars end at uneven points.
                Box(
                    modifier = Modifier
                        .height(DSTheme.spacing.space10)
                        .fillMaxWidth(0.3f)
                        .background(brush)
                )
                UrbiSpacers.vertical.Spacer8()
                Box(
                    modifier = Modifier
                        .height(DSTheme.spacing.space10)
                        .fillMaxWidth(0.5f)
                        .background(brush)
                )
            }
        }
    }

}
