/*
 * Keeps a composable lambda in an object-level value; it draws BottomModalContent with placeholder
 * resources and empty callbacks.
 */
package co.fendetor.composeds.components.modal

import androidx.compose.runtime.Composable
import co.fendetor.composeds.R

/**
 * The lambda is created once when the object initializes, so every caller receives the same
 * instance.
 */
object ComposableSingletonsBottomModal {
    // Sample bottom modal filled with placeholder resources and no-op callbacks
    internal val bottomModalPreviewContent: @Composable () -> Unit = {
        BottomModalContent(
            title = R.string.app_name,
            actionText = R.string.app_name,
            icon = R.drawable.ds_ic_alert,
            message = R.string.app_name,
            action = { },
            showHideAction = { }
        )
    }
}
