package co.fendetor.composeds.components.modal

import androidx.compose.runtime.Composable
import co.fendetor.composeds.R

/**
 * Holds the modal sample as a single shared composable lambda; its long description text exercises
 * wrapping, and no continue callback is passed.
 */
object ComposableSingletonsModal {
    // Sample modal filled with placeholder texts and a no-op dismiss callback
    internal val modalSample: @Composable () -> Unit = {
        Modal(
            title = "title",
            message = "Message sxxsxsxsxaxsassaasxxsxsxxssaxxssxaxxxxsxaasassaasasasasasaassaxsa",
            titleActionStart = "start",
            titleActionEnd = "end",
            image = R.drawable.ic_urbi,
            actionStart = { }
        )
    }
}
