/*
 * Draws a fixed-height purchase bar as a Card with rounded top corners, holding a row split into
 * two equal-weight halves. The left half is a clickable column with the detail text and, if given,
 * a struck-through old price. The right half holds a primary button pinned to the end that can
 * show a loading state. The preview renders it inside the design theme with a sample palette.
 */
package co.fendetor.composeds.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl
import co.fendetor.composeds.theme.defaultUrbiPalette

@Composable
public fun PurchasePanel(
    detailText: String,
    actionText: String,
    oldPrice: String? = null,
    onActionClick: () -> Unit,
    onDetailClick: (() -> Unit)? = null,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val space8 = DSTheme.spacing.space8
    // The two values set the top-start and top-end radii, so only the top corners are rounded and
    // the bottom corners stay square.
    val shape = RoundedCornerShape(DSTheme.spacing.space12, DSTheme.spacing.space12)
    Card(
        modifier = Modifier.height(DSTheme.spacing.space95).then(modifier),
        shape = shape,
        elevation = space8,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(DSTheme.spacing.space95)
                    .background(DSTheme.colors.ulisse)
                    .padding(start = DSTheme.spacing.space24, end = DSTheme.spacing.space12),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f).clickable(onClick = { onDetailClick?.invoke() }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Bottom alignment lines the smaller old-price text up with the bottom of the
                // title.
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                    Label.Title1(
                        text = detailText,
                        color = DSTheme.colors.uma,
                        modifier = Modifier.padding(end = DSTheme.spacing.space4),
                    )
                    // The old price is drawn only when oldPrice is non-null.
                    oldPrice?.let {
                        Label.Body(
                            text = it,
                            color = DSTheme.colors.uma,
                            textDecoration = TextDecoration.LineThrough,
                        )
                    }
                }
            }
            Button.ButtonPrimary(
                text = actionText,
                onClick = onActionClick,
                isLoading = isLoading,
                modifier = Modifier.weight(1f).wrapContentWidth(align = Alignment.End),
            )
        }
    }
}

@PreviewMultiTheme
@Composable
public fun PurchasePanelPrev() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        // The arguments are positional: detail text, action text, old price and an empty action
        // click, so the old price is shown.
        PurchasePanel("Total", "Obtenerlo", "$2000", {})
    }
}
