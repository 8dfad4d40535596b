/*
 * Draws the ds_ic_disclosure drawable through Icon.SmallIcon, and needs a BoxScope receiver to be
 * called.
 */
package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.fendetor.composeds.molecules.Icon

@Composable
internal fun BoxScope.disclosureIcon() {
    Icon.SmallIcon(
        icon = R.drawable.ds_ic_disclosure
    )
}
