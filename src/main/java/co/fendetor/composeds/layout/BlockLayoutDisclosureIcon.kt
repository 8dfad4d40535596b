/*
 * Draws the small disclosure icon; the BoxScope receiver means it can only be called from Box
 * content.
 */
package co.fendetor.composeds.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import co.fendetor.composeds.R
import co.fendetor.composeds.molecules.Icon

@Composable
fun BoxScope.BlockLayoutDisclosureIcon() {
    Icon.SmallIcon(icon = R.drawable.ds_ic_disclosure)
}
