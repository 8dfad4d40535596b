package co.fendetor.composeds.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

/**
 * The Dp parameter is never read, so callers can pass any value; the bar height always comes from
 * DSTheme.spacing.space40. Must be invoked inside a composition that provides DSTheme.
 */
private val TOP_SECTION:@Composable (Dp) -> Unit = {
    Row(
        modifier = Modifier
            .height(DSTheme.spacing.space40)
            .background(DSTheme.colors.brand)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label text is a fixed literal, not derived from the Dp argument.
        Label.Title(text = "TOPSECTION", textColor = DSTheme.colors.ulisse)
    }
}

/**
 * Same layout as TOP_SECTION but with no parameter and the primary color instead of brand.
 */
private val BOTTOM_SECTION: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .height(DSTheme.spacing.space40)
            .background(DSTheme.colors.primary)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Label.Title(text = "BOTTOM", textColor = DSTheme.colors.ulisse)
    }
}
