/*
 * Composable lambda that draws a compact primary button labelled "Very long cta"; a click runs a
 * VeryLongCtaClickToast built from the same context.
 */
package co.fendetor.composeds

import android.content.Context
import androidx.compose.runtime.Composable
import co.fendetor.composeds.components.controls.Button

class VeryLongCtaButton(private val context: Context): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button.ButtonCompactPrimary(
            text = "Very long cta",
            onClick = VeryLongCtaClickToast(context),
        )
    }
}
