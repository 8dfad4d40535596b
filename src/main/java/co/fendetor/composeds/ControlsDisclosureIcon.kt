/*
 * Draws the ds_ic_disclosure drawable as a small icon, and needs a BoxScope receiver such as a Box
 * content lambda.
 */
package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.fendetor.composeds.molecules.Icon

@Composable
internal fun BoxScope.controlsDisclosureIcon() {
    Icon.SmallIcon(
        icon = R.drawable.ds_ic_disclosure
    )
}
