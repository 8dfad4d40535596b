package co.fendetor.composeds.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.R
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

/**
 * Preview only; the same string resource fills all three labels, so it shows layout and not real
 * content.
 */
@Preview
@Composable
fun ListItemComparatorPrev() {
    // ListItemComparator reads its colors from this theme, so the preview has to be wrapped in it.
    ComposeDesignTheme(
        colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)
    ) {
        ListItemComparator(
            leftComparationLabel = stringResource(R.string.orderCardAmount),
            rightComparationLabel = stringResource(R.string.orderCardAmount),
            errorMessage = stringResource(R.string.orderCardAmount),
            modifier = Modifier
                .padding(top = 16.dp)
        )
    }
}
