/*
 * Draws the ic_fav_train drawable as a small icon, and passes no alignment, so placement is left
 * to the caller.
 */
package co.fendetor.composeds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.fendetor.composeds.molecules.Icon

@Composable
internal fun BoxScope.favIconEnd() {
    Icon.SmallIcon(
        icon = R.drawable.ic_fav_train
    )
}
