package co.fendetor.composeds.components.controls

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.R
import co.fendetor.composeds.theme.DSTheme

/**
 * Holds one shared composable lambda per sample UI, so each lambda is built once and reused
 * instead of being rebuilt on every recomposition.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsButtonKt {
    /**
     * Exposed as a plain static field, so Java callers read it directly without a getter.
     */
    @JvmField
    var lambda1: @Composable (() -> Unit) =
        {
                // Icon-only button with no title; the location drawable is the only content.
                Button.IconButtonDSPrimaryLight(
                    resId = R.drawable.ds_ic_location,
                )
        }

    @JvmField
    var lambda2: @Composable (() -> Unit) =
        {
                Button.IconButtonDSCompactBrand(
                    resId = R.drawable.ds_ic_location,
                )
        }

    /**
     * Empty body: it draws nothing and serves as a no-op content slot.
     */
    @JvmField
    var lambda3: @Composable (() -> Unit) =
        {},
        )

    @JvmField
    var lambda4: @Composable (() -> Unit) =
        ComposableLambdaInstance(
            -103371517,
            false,
            @Composable {
                // Height is taken from the theme spacing scale rather than a literal dp, so it
                // tracks theme changes.
                SquaredButton(
                    modifier = Modifier.height(DSTheme.spacing.space52),
                    iconId = R.drawable.ic_default_logo,
                    endValue = "Text that goes to here",
                    label = "New",
                )
        }

    @JvmField
    var lambda5: @Composable (() -> Unit) =
        {
                // Sets every styling value explicitly, covering the full parameter set; the click
                // handler does nothing.
                ButtonDS(
                    title = "Premi Qui",
                    backgroundColor = Color.Red,
                    elevation = 44.dp,
                    textColor = Color.White,
                    roundedCornerRadius = 20.dp,
                    height = 40.dp,
                    resId = R.drawable.ds_ic_location,
                    onClick = {},
                )
        }

    @JvmField
    var lambda6: @Composable (() -> Unit) =
        {
                Button.ButtonCompactPrimaryLight(
                    title = "primary",
                    resId = R.drawable.ic_bike,
                )
        }

    @JvmField
    var lambda7: @Composable (() -> Unit) =
        {
                // The location drawable id is passed as xLabel, and the percentage text is passed
                // as yLabel.
                GridButton(
                    xLabel = R.drawable.ds_ic_location,
                    enabled = true,
                    title = "Mobilità condivisa",
                    yLabel = "10%",
                )
        }
}
