/*
 * Builds a fixed set of composable lambdas, each drawing one button from this package with sample
 * icons, texts and colours, plus one that draws nothing. Each field is filled once, when the
 * object is first loaded, by passing its lambda through ComposableLambdaInstance. That helper
 * hands the lambda back unchanged, so everyone who reads a field gets the same instance. The
 * fields are mutable @JvmField vars, so code in the module can replace a sample, and every later
 * reader then sees the replacement. The samples share no state and can be used in any order.
 */
package co.fendetor.composeds.components.controls

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.R
import co.fendetor.composeds.theme.DSTheme

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsButtonKt {
    @JvmField
    var iconButtonPrimaryLightSample: @Composable (() -> Unit) =
        ComposableLambdaInstance(
            856971003,
            false,
            @Composable {
                Button.IconButtonDSPrimaryLight(
                    icon = R.drawable.ds_ic_location,
                )
            },
        )

    @JvmField
    var iconButtonCompactBrandSample: @Composable (() -> Unit) =
        ComposableLambdaInstance(
            -2069012157,
            false,
            @Composable {
                Button.IconButtonDSCompactBrand(
                    icon = R.drawable.ds_ic_location,
                )
            },
        )

    /**
     * A slot filler for callers that must pass a composable but want no content drawn.
     */
    @JvmField
    var emptyContent: @Composable (() -> Unit) =
        ComposableLambdaInstance(
            -915574862,
            false,
            @Composable {},
        )

    @JvmField
    var squaredButtonSample: @Composable (() -> Unit) =
        ComposableLambdaInstance(
            -103371517,
            false,
            @Composable {
                // The height comes from the theme's spacing scale rather than a literal dp value,
                // so this sample changes if DSTheme.spacing.space52 changes.
                SquaredButton(
                    modifier = Modifier.height(DSTheme.spacing.space52),
                    icon = R.drawable.ic_default_logo,
                    text = "Text that goes to here",
                    textAddOn = "New",
                )
            },
        )

    @JvmField
    var buttonDSSample: @Composable (() -> Unit) =
        ComposableLambdaInstance(
            -2081245839,
            false,
            @Composable {
                // Every styling argument is set explicitly, so this sample shows the button with
                // no defaults in play: a red fill, white text, a 20 dp corner, a 40 dp height and
                // a 44 dp elevation.
                ButtonDS(
                    text = "Premi Qui",
                    color = Color.Red,
                    elevation = 44.dp,
                    textColor = Color.White,
                    corner = 20.dp,
                    height = 40.dp,
                    icon = R.drawable.ds_ic_location,
                    onClick = {},
                )
            },
        )

    @JvmField
    var buttonCompactPrimaryLightSample: @Composable (() -> Unit) =
        ComposableLambdaInstance(
            1248646828,
            false,
            @Composable {
                Button.ButtonCompactPrimaryLight(
                    text = "primary",
                    icon = R.drawable.ic_bike,
                )
            },
        )

    @JvmField
    var gridButtonSample: @Composable (() -> Unit) =
        ComposableLambdaInstance(
            -1639616297,
            false,
            @Composable {
                // The button is drawn as enabled, and textCip adds a second short label beside the
                // main text.
                GridButton(
                    icon = R.drawable.ds_ic_location,
                    enabled = true,
                    text = "Mobilità condivisa",
                    textCip = "10%",
                )
            },
        )
}

/**
 * The composable lambdas above are kept as given: the key and tracking flag only named the
 * lambda's group, so the lambda itself is the shared instance.
 */
@Suppress("UNUSED_PARAMETER")
private fun ComposableLambdaInstance(key: Int, tracked: Boolean, block: @Composable () -> Unit): @Composable () -> Unit = block
