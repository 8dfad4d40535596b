/*
 * Holds two composable lambdas that draw DoubleChoice samples. Unlike the button samples, they are
 * plain lambdas assigned directly, with no wrapping helper. One draws the compact variant, and the
 * other stacks three full variants in a column.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import co.fendetor.composeds.R
import co.fendetor.composeds.theme.DSTheme

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsDoubleChoiceKt {
    /**
     * Both labels use the theme's primary colour, and only the start side is given an icon.
     */
    @JvmField
    var doubleChoiceCompactPreviewContent: @Composable (() -> Unit) =
        {
                DoubleChoice.DoubleChoiceCompact(
                    labelStart = "Mioccdcdcdcdcdcdcdcdc",
                    labelStartColor = DSTheme.colors.primary,
                    iconStart = R.drawable.ds_ic_location,
                    labelEnd = "TUOcdcdcdcdcdcdcdcdc",
                    labelEndColor = DSTheme.colors.primary,
                )
        }

    /**
     * The column places the three samples one below another, aligned to the start edge.
     */
    @JvmField
    var doubleChoicePreviewContent: @Composable (() -> Unit) =
        {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DoubleChoice.DoubleChoice(labelStart = "start", labelEnd = "end")
                    // The second and third calls each leave out one label, which shows how
                    // DoubleChoice draws a missing side. These calls compile only while both
                    // labels have default values.
                    DoubleChoice.DoubleChoice(labelEnd = "end")
                    DoubleChoice.DoubleChoice(labelStart = "start")
                }
        }
}
