/*
 * Provides two module-internal composable lambdas, each drawing one small icon from a drawable
 * resource: a search icon and a cancel icon.
 */
package co.fendetor.composeds.components.countrypicker

import androidx.compose.runtime.Composable
import co.fendetor.composeds.R
import co.fendetor.composeds.molecules.Icon

internal val searchIcon: @Composable () -> Unit = {
    Icon.SmallIcon(
        icon = R.drawable.ic_search_medium
    )
}

internal val cancelIcon: @Composable () -> Unit = {
    Icon.SmallIcon(
        icon = R.drawable.ds_ic_cancel
    )
}
