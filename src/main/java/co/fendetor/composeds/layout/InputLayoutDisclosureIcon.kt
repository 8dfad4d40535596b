/*
 * Draws the small disclosure icon for input layouts; the BoxScope receiver limits calls to Box
 * content.
 */
package co.fendetor.composeds.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import co.fendetor.composeds.R
import co.fendetor.composeds.molecules.Icon

@Composable
fun BoxScope.InputLayoutDisclosureIcon() {
    Icon.SmallIcon(icon = R.drawable.ds_ic_disclosure)
}
