/*
 * Draws a two-column list row. At the start it shows a row of labels, a wrapping row of trip legs
 * and another row of labels; at the end it shows a bold title, an optional colored chip and an
 * optional tappable extra line or icon. ListItemComparator places ContentComparator and
 * EndComparator in a ConstraintLayout joined by a spread chain. The content column takes the width
 * the end column leaves, and a divider can be drawn along the bottom. Colors come from DSTheme,
 * except the chip background, which arrives as a string and is parsed.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import co.fendetor.composeds.molecules.Chip
import co.fendetor.composeds.molecules.IconLabel
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.trip.openapi.model.util.TripMode

/**
 * Preview only, drawn inside ComposeDesignTheme with colors built from defaultUrbiPalette.
 */
@Preview
@Composable
fun ListItemComparatorPrev() {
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

object Comparator {

    /**
     * One entry of legsList, handed to contentComparatorLegs: a TripMode, a required icon id, an
     * optional second icon and the text; its color fields are strings rather than Color values.
     */
    data class Legs(
        val type: TripMode,
        val iconOne: Int,
        val iconTwo: Int? = null,
        val text: String,
        val textColor: String? = null,
        val color: String? = null
    )

    /**
     * Only legsList is required; labels default to empty strings, the chip, extra and click
     * options to null and the divider to off, so callers pass just what they want shown.
     */
    @Composable
    fun ListItemComparator(
        topLabelOne: String = "",
        topLabelTwo: String = "",
        bottomLabelOne: String = "",
        bottomLabelTwo: String = "",
        legsList: List<Legs>,
        titleEnd: String = "",
        chip: String? = null,
        colorChip: String? = null,
        textColorChip: Color? = null,
        extra: String? = null,
        iconExtra: Int? = null,
        useSeparator: Boolean = false,
        onClickExtra: (() -> Unit)? = null,
        modifier: Modifier = Modifier,
    ) {
        Box {
            // The caller's modifier is chained after the background and padding, so it acts inside
            // the padded, colored area; a caller's padding(top = 16.dp), for example, adds space
            // inside the background, not above it.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = DSTheme.colors.ulisse)
                    .padding(
                        start = DSTheme.spacing.space16,
                        top = DSTheme.spacing.space12,
                        end = DSTheme.spacing.space12,
                        bottom = DSTheme.spacing.space12
                    )
                    .then(modifier)
            ) {
                val (contentComparator, titleComparator) = createRefs()
                // A spread horizontal chain lays the two references side by side, the content
                // at the start and the end column at the end of the padded area.
                createHorizontalChain(
                    contentComparator,
                    titleComparator,
                    chainStyle = ChainStyle.Spread
                )
                ContentComparator(
                    modifier = Modifier.constrainAs(contentComparator) {
                        // Linked to the parent at top and bottom and between the parent start and
                        // the end column, with fillToConstraints the content column gets exactly
                        // the width the end column leaves.
                        width = Dimension.fillToConstraints
                        linkTo(
                            start = parent.start,
                            top = parent.top,
                            end = titleComparator.start,
                            bottom = parent.bottom,
                        )
                    },
                    topLabelOne = topLabelOne,
                    topLabelTwo = topLabelTwo,
                    bottomLabelOne = bottomLabelOne,
                    bottomLabelTwo = bottomLabelTwo,
                    legsList = legsList,
                )
                // The end column is linked only horizontally and keeps its wrapped width, which
                // therefore decides how wide the content column can be.
                EndComparator(
                    modifier = Modifier.constrainAs(titleComparator) {
                        start.linkTo(contentComparator.end)
                        end.linkTo(parent.end)
                    },
                    title = titleEnd,
                    chip = chip,
                    colorChip = colorChip,
                    textColorChip = textColorChip,
                    extra = extra,
                    iconExtra = iconExtra,
                    onClickExtra = onClickExtra,
                )
            }
            // Drawn in the Box over the row's bottom edge, using the same space16 start and
            // space12 end insets as the row padding so it lines up with the content.
            if (useSeparator) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = DSTheme.spacing.space16,
                            end = DSTheme.spacing.space12
                        )
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ContentComparator(
        topLabelOne: String = "",
        topLabelTwo: String = "",
        bottomLabelOne: String = "",
        bottomLabelTwo: String = "",
        legsList: List<Legs>,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .then(modifier)
        ) {
            // Both labels are composed even at their empty defaults; the first keeps a space4 gap
            // after it. The bottom row below follows the same layout.
            Row() {
                Label.Body(
                    modifier = Modifier.padding(end = DSTheme.spacing.space4),
                    text = topLabelOne,
                    color = DSTheme.colors.uto
                )
                Label.Body(
                    text = topLabelTwo,
                    color = DSTheme.colors.uto
                )
            }
            // A FlowRow wraps whatever contentComparatorLegs emits onto further lines when the
            // column is too narrow, each line centered vertically.
            FlowRow(
                modifier = Modifier.padding(
                    top = DSTheme.spacing.space4,
                    bottom = DSTheme.spacing.space4
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                contentComparatorLegs(legsList)
            }
            Row {
                Label.Body(
                    modifier = Modifier.padding(end = DSTheme.spacing.space4),
                    text = bottomLabelOne,
                    color = DSTheme.colors.uto
                )
                Label.Body(
                    text = bottomLabelTwo,
                    color = DSTheme.colors.uto
                )
            }
        }
    }

    @Composable
    fun EndComparator(
        title: String = "",
        chip: String? = null,
        colorChip: String? = null,
        textColorChip: Color? = null,
        extra: String? = null,
        iconExtra: Int? = null,
        onClickExtra: (() -> Unit)? = null,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
        ) {
            Label.TitleBold(
                text = title,
                color = DSTheme.colors.uma
            )
            // Shown only when chip text is given. colorChip must be a string
            // android.graphics.Color.parseColor accepts, such as "#FF8800", or that call throws
            // IllegalArgumentException; a null colorChip falls back to the theme's tertiary color,
            // a null textColorChip to ulisse.
            chip?.let {
                Chip.createChip(
                    modifier = Modifier
                        .padding(top = DSTheme.spacing.space8),
                    text = it,
                    backgroundColor = colorChip?.let { Color(android.graphics.Color.parseColor(it)) }
                        ?: DSTheme.colors.tertiary,
                    textColor = textColorChip ?: DSTheme.colors.ulisse
                )
            }
            // With extra text, an icon label is used when iconExtra is set and a plain label
            // otherwise; remember(onClickExtra) keeps one wrapper lambda until the handler
            // changes, and with a null handler the item stays clickable but a tap does nothing.
            extra?.let {
                if (iconExtra != null) {
                    IconLabel.SmallIconBodyLabel(
                        modifier = Modifier
                            .padding(top = DSTheme.spacing.space8)
                            .clickable(onClick = remember(onClickExtra) { { onClickExtra?.invoke() } }),
                        text = extra,
                        icon = iconExtra,
                        color = DSTheme.colors.uto,
                    )
                } else {
                    Label.Body(
                        modifier = Modifier
                            .padding(top = DSTheme.spacing.space8)
                            .clickable(onClick = remember(onClickExtra) { { onClickExtra?.invoke() } }),
                        text = extra,
                        color = DSTheme.colors.uto
                    )
                }
            }
            // Icon-only case, with empty text and a brand-colored icon; together with the branch
            // above, the area under the chip shows text with an icon, text alone, the icon alone,
            // or nothing when both are null.
            if (extra == null && iconExtra != null) {
                IconLabel.SmallIconBodyLabel(
                    modifier = Modifier
                        .padding(top = DSTheme.spacing.space8)
                        .clickable(onClick = remember(onClickExtra) { { onClickExtra?.invoke() } }),
                    text = "",
                    color = DSTheme.colors.uto,
                    iconColor = Color(DSTheme.colors.brand.value),
                    icon = iconExtra,
                )
            }
        }
    }
}
