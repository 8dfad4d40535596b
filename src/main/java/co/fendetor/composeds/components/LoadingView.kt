/*
 * Full-area loading indicator: a column that centres a brand-coloured circular progress spinner on
 * both axes.
 */
package co.fendetor.composeds.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.fendetor.composeds.theme.DSTheme

@Composable
internal fun LoadingView(modifier: Modifier? = null) {
    // A modifier from the caller replaces the default entirely, so that modifier must set its own
    // size if the spinner should be centred across the whole area.
    Column(
        modifier = modifier ?: Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        CircularProgressIndicator(
            color = DSTheme.colors.brand,
        )
    }
}
