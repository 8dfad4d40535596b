/*
 * Renders reservation status entries as horizontally swipeable pages in two styles: a flat
 * full-width strip and a row of elevated cards. Each composable creates one pager state in its
 * outer Box. It passes that state to a HorizontalPager, which builds one page per list item by
 * index. It also passes the state to a dot indicator drawn at the bottom centre when the list
 * holds more than one entry. Tapping a page hands that page's StatusReservation back through the
 * optional onClick callback. Two previews render each style with a one-item list under a theme
 * built from a palette.
 */
package co.fendetor.composeds.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import co.fendetor.composeds.R
import co.fendetor.composeds.molecules.Icon
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

/**
 * Each page is a fixed-height row with the title and description on the left and, only when
 * onAction is given, a small icon on the right. The same onAction runs whatever page is showing,
 * since it receives no reservation.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun StatusPanel(
    pages: List<StatusReservation>,
    onClick: ((StatusReservation) -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    backgroundColor: Color = DSTheme.colors.tertiary,
    modifier: Modifier = Modifier
) {
    // The background is set before the caller's modifier is chained, so padding passed in lies
    // inside the coloured area rather than around it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .then(modifier)
    ) {
        // The state starts at page 0 and is remembered across recompositions. The pager and the
        // indicator read this same state, so the active dot follows swipes.
        val pagerState = rememberPagerState(0)
        // The page count is read from the list on each composition. An empty list gives a pager
        // with no pages, so no reservation is indexed.
        HorizontalPager(
            pages.count(), modifier = Modifier
                .fillMaxWidth()
                .height(DSTheme.spacing.space80), state = pagerState
        ) { page ->
            val reservation = pages[page]
            // SpaceBetween pushes the text column and the optional icon to opposite ends. With no
            // icon, the column stays at the start.
            Row(
                modifier = Modifier
                    .padding(
                        start = DSTheme.spacing.space16,
                        end = DSTheme.spacing.space20,
                        top = DSTheme.spacing.space16,
                        bottom = DSTheme.spacing.space16
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the text column is clickable, not the whole row. With onClick null the
                // column still reacts to taps but invokes nothing.
                Column(modifier = Modifier.clickable { onClick?.invoke(reservation) }) {
                    Label.Title(text = reservation.title, color = DSTheme.colors.ulisse)
                    Label.Title1(text = reservation.desc, color = DSTheme.colors.ulisse)
                }

                // When onAction is null no icon is composed, leaving nothing to tap on the right.
                onAction?.let {
                    Icon.SmallIcon(
                        modifier = Modifier.clickable { it() },
                        icon = R.drawable.ic_more_info_small,
                        color = DSTheme.colors.primary
                    )
                }
            }
        }
        // The indicator is only drawn when there is more than one page, so a single
        // reservation shows no dots. It sits outside the pager, so one copy stays aligned to
        // the bottom of the outer Box while pages swipe.
        if (pages.count() > 1) {
            HorizontalPagerIndicator(
                pagerState,
                activeColor = DSTheme.colors.brand,
                inactiveColor = DSTheme.colors.ursula,
                indicatorWidth = DSTheme.spacing.space4,
                indicatorHeight = DSTheme.spacing.space4,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(DSTheme.spacing.space4)
            )
        }
    }
}

/**
 * Unlike StatusPanel, this style has no action icon and no fixed pager height, so pages size to
 * their content. Here backgroundColor colours each card, not the area around it.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun StatusCardPanel(
    pages: List<StatusReservation>,
    onClick: ((StatusReservation) -> Unit)? = null,
    backgroundColor: Color = DSTheme.colors.secondary,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
    ) {
        val pagerState = rememberPagerState(0)
        // The caller's modifier is applied only to the Box, so padding or size passed in takes
        // effect once.
        HorizontalPager(
            pages.count(),
            Modifier,
            state = pagerState
        ) { page ->
            val reservation = pages[page]
            // Padding comes before clickable in the chain, so the 12-unit margin around each card
            // lies outside the tap area.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DSTheme.spacing.space12,
                        top = DSTheme.spacing.space12,
                        end = DSTheme.spacing.space12,
                        bottom = DSTheme.spacing.space12
                    )
                    .wrapContentHeight()
                    .clickable { onClick?.invoke(reservation) },
                shape = RoundedCornerShape(DSTheme.spacing.space10),
                backgroundColor = backgroundColor,
                elevation = DSTheme.spacing.space2,
            ) {
                // This background repeats the card colour over the padded content area.
                ConstraintLayout(
                    Modifier
                        .fillMaxWidth()
                        .padding(DSTheme.spacing.space12)
                        .background(color = backgroundColor)
                ) {
                    // Both references are created on every composition, even when no image is
                    // later constrained to logoRef.
                    val (column, logoRef) = createRefs()
                    Column(modifier = Modifier.constrainAs(column) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // With a logo, the column's end is tied to the image's start, and
                        // fillToConstraints sizes the column to the space left between the
                        // parent's start and the image. Without a logo, it stretches to the
                        // parent's end.
                        end.linkTo(if (reservation.logo != null) logoRef.start else parent.end)
                        width = Dimension.fillToConstraints
                    }) {
                        Label.Micro(text = reservation.title, color = DSTheme.colors.brand)
                        Label.Title(text = reservation.desc, color = DSTheme.colors.ulisse)
                        // A missing bigLabel is shown as an empty label rather than being left
                        // out, so the column always composes three labels.
                        Label.Title1(
                            text = reservation.bigLabel ?: "",
                            color = DSTheme.colors.ulisse
                        )
                    }
                    // Without a logo, logoRef is never constrained, so the column's end is linked
                    // to the parent instead.
                    reservation.logo?.let {
                        // The logo is a drawable resource id drawn 40 dp high. Every reservation's
                        // image gets the same content description.
                        Image(
                            painterResource(id = it),
                            contentDescription = "logo",
                            modifier = Modifier
                                .constrainAs(logoRef) {
                                    start.linkTo(column.end)
                                    top.linkTo(parent.top)
                                    end.linkTo(parent.end)
                                }
                                .height(40.dp)
                        )
                    }
                }
            }
        }
        // These dots are twice the size of those in StatusPanel. The 16-unit bottom padding lifts
        // them further from the lower edge.
        if (pages.count() > 1) {
            HorizontalPagerIndicator(
                pagerState,
                activeColor = DSTheme.colors.ulisse,
                inactiveColor = DSTheme.colors.uma,
                indicatorWidth = DSTheme.spacing.space8,
                indicatorHeight = DSTheme.spacing.space8,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = DSTheme.spacing.space4,
                        end = DSTheme.spacing.space4,
                        top = DSTheme.spacing.space4,
                        bottom = DSTheme.spacing.space16
                    )
            )
        }
    }
}

/**
 * A single-item list takes the path with no indicator. Leaving onAction null shows the row without
 * the icon.
 */
@Preview(name = "StatusPanelPreview")
@Composable
fun StatusPreview() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        StatusPanel(
            pages = listOf(
                StatusReservation(
                    title = "Titolo",
                    desc = "Subtitle"
                )
            )
        )
    }
}

/**
 * bigLabel is set and logo is left out, so the text column spans the card's full inner width and
 * shows all three labels.
 */
@Preview(name = "StatusCardPreview")
@Composable
fun StatusCardPreview() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        StatusCardPanel(
            pages = listOf(
                StatusReservation(
                    title = "Titolo",
                    desc = "Subtitle",
                    bigLabel = "Big"
                )
            )
        )
    }
}
