/*
 * Draws the ic_fav_train drawable through Icon.SmallIcon, and needs a BoxScope receiver to be
 * called.
 */
package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.fendetor.composeds.molecules.Icon

@Composable
internal fun BoxScope.favIcon() {
    Icon.SmallIcon(
        icon = R.drawable.ic_fav_train
    )
}
