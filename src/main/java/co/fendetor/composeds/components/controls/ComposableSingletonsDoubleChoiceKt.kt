package co.fendetor.composeds.components.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import co.fendetor.composeds.R
import co.fendetor.composeds.theme.DSTheme

/**
 * Shared composable lambdas for the DoubleChoice samples, each created once and reused across
 * recompositions.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsDoubleChoiceKt {
    @JvmField
    var lambda1: @Composable (() -> Unit) =
        ComposableLambdaInstance(
            1984391028,
            false,
            @Composable {
                // Both labels are long, so this sample shows how the compact variant handles
                // overflowing text.
                DoubleChoice.DoubleChoiceCompact(
                    startLabel = "Mioccdcdcdcdcdcdcdcdc",
                    startColor = DSTheme.colors.primary,
                    resId = R.drawable.ds_ic_location,
                    endLabel = "TUOcdcdcdcdcdcdcdcdc",
                    endColor = DSTheme.colors.primary,
                )
            },
        )

    @JvmField
    var lambda2: @Composable (() -> Unit) =
        ComposableLambdaInstance(
            1184721805,
            false,
            @Composable {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The three calls cover both labels, only the end label, and only the start
                    // label, so each side is shown when the other is left out.
                    DoubleChoice.DoubleChoice(startLabel = "start", endLabel = "end")
                    DoubleChoice.DoubleChoice(endLabel = "end")
                    DoubleChoice.DoubleChoice(startLabel = "start")
                }
            },
        )
}
