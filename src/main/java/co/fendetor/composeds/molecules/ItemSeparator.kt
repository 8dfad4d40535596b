/*
 * Provides two full-width divider bars in a colour the caller chooses; they differ only in height,
 * which is the space6 token for SeparatorLarge and space1 for SeparatorSmall.
 */
package co.fendetor.composeds.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import co.fendetor.composeds.theme.DSTheme

object ItemSeparator {

    @Composable
    fun SeparatorLarge(
        modifier: Modifier = Modifier,
        color: Color
    ) {
        // The caller's modifier comes first in the chain, so padding passed in leaves an
        // uncoloured margin around the bar.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(DSTheme.spacing.space6)
                .background(color = color)
        )
    }

    @Composable
    fun SeparatorSmall(
        modifier: Modifier = Modifier,
        color: Color
    ) {
        Box(
            modifier = modifier
                .height(DSTheme.spacing.space1)
                .fillMaxWidth()
                .background(color = color)
        )
    }
}
