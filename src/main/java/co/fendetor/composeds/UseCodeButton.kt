/*
 * Composable lambda that draws a compact brand button labelled "Use code"; a click runs a
 * UseCodeClickToast built from the same context.
 */
package co.fendetor.composeds

import android.content.Context
import androidx.compose.runtime.Composable
import co.fendetor.composeds.components.controls.Button

class UseCodeButton(private val context: Context) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button.ButtonCompactBrand(
            text = "Use code",
            onClick = UseCodeClickToast(context),
        )
    }
}
