/*
 * Builds design-system card composables with Jetpack Compose, grouped in the Card object, together
 * with two preview functions. There are two CardDs overloads: one forwards labels, colours and
 * images to CardDsContent inside a Material Card, and one lays out its own chip, header strip and
 * body in a Column. There are two CardCode overloads: one wraps CardCodeContent in a Card, and the
 * other reuses the second CardDs for its header and body, then emits a caller-supplied button and
 * a box showing the code. Colours, spacing and typography all come from DSTheme, and the previews
 * supply them by wrapping the cards in ComposeDesignTheme.
 */
package co.fendetor.composeds.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.molecules.Chip
import co.fendetor.composeds.theme.DSTheme
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.R
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

/**
 * Holds overloaded CardDs and CardCode composables; Kotlin picks the overload from the named
 * arguments, e.g. passing title and bigLabel selects the first CardDs, while headTitle or
 * bodyTitle alone selects the second.
 */
object Card {
    /**
     * Card whose whole body is delegated to CardCodeContent; here modifier has no default and must
     * be passed, and linkActionOnClick receives a codeText argument.
     */
    @Composable
    fun CardCode(
        modifier: Modifier,
        codeText: String,
        linkAction: String,
        actionEnabled: Boolean = true,
        description: String? = null,
        button: (@Composable () -> Unit)? = null,
        linkActionOnClick: (codeText: String) -> Unit
    ) {
        // fillMaxWidth is appended after the caller's modifier, so any width set earlier in that
        // chain is applied first in the chain.
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(DSTheme.spacing.space10),
            backgroundColor = DSTheme.colors.ulisse,
            elevation = DSTheme.spacing.space1
        ) {
            // Passes every argument except modifier through unchanged, so null description and
            // null button reach CardCodeContent as they are.
            CardCodeContent(
                description = description,
                button = button,
                codeText = codeText,
                actionEnabled = actionEnabled,
                linkActionOnClick = linkActionOnClick,
                linkAction = linkAction
            )
        }
    }

    /**
     * Material Card variant driven by labels, optional chip and drawable ids; outer padding and
     * elevation depend on noPadding and isFlatCard.
     */
    @Composable
    fun CardDs(
        modifier: Modifier = Modifier,
        title: String,
        titleColor: Color = DSTheme.colors.uma,
        titleLines: Int = 1,
        bigLabel: String,
        bigLabelColor: Color = DSTheme.colors.uma,
        littleLabel: String? = null,
        topLabel: String? = null,
        typeChip: Chip.TypeChip? = null,
        body: String? = null,
        bodyColor: Color = DSTheme.colors.uma,
        image: Int? = null,
        logo: Int? = null,
        backgroundColor: Color = DSTheme.colors.ulisse,
        isFlatCard: Boolean = false,
        noPadding: Boolean = false
    ) {
        // noPadding only removes the horizontal insets; the bottom inset below stays at space12 in
        // both cases.
        val paddingStart = if (noPadding) DSTheme.spacing.space0 else DSTheme.spacing.space12
        // Kept as a separate value from paddingStart although both branches pick the same spacing
        // today.
        val paddingEnd = if (noPadding) DSTheme.spacing.space0 else DSTheme.spacing.space12

        // The card's own fill, padding and wrapContentHeight are chained first and the caller's
        // modifier is added with then, so the caller's modifier acts inside the outer padding
        // instead of replacing it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = paddingStart,
                    end = paddingEnd,
                    bottom = DSTheme.spacing.space12
                ).wrapContentHeight()
            .then(modifier),
            shape = if (isFlatCard) MaterialTheme.shapes.medium else RoundedCornerShape(
            DSTheme.spacing.space10
        ),
            backgroundColor = backgroundColor,
            elevation = if (isFlatCard) DSTheme.spacing.space0 else DSTheme.spacing.space2,
        ) {
            // backgroundColor goes both to the Card surface and to CardDsContent, so the content
            // receives the same colour the card is painted with.
            CardDsContent(
                backgroundColor = backgroundColor,
                title = title,
                titleColor = titleColor,
                titleLines = titleLines,
                bigLabel = bigLabel,
                littleLabel = littleLabel,
                bigLabelColor = bigLabelColor,
                topLabel = topLabel,
                typeChip = typeChip,
                body = body,
                bodyColor = bodyColor,
                image = image,
                logo = logo
            )
        }
    }

    /**
     * Design System URBI - Components - Card
     *
     * @sample DefaultCardPreview
     */

    private const val DEFAULT_SYMBOL: String = "-"

    /**
     * Card to show information in list
     *
     * @sample DefaultCardPreview
     *
     * @param modifier Modifier
     *
     * @param headTitle Title of the head of the card
     * @param headTitleColor Color of the title of the head
     * @param headImageId Id of the image (drawable) at the left of the header or 0 (no image)
     *
     * @param bodyTitle Title of the body of the card
     * @param bodyTitleColor Color of the title of the body
     *
     * @param headTextEnd Text to display on top right side of the card.
     * @param bottomTextStart Text to display on bottom left side of the card or null, by default null
     *
     * @param chipType Type of colors of the chip
     * @param chipText Text to display inside the chip or an empty String (there's no chip)
     *
     * @param bodyBackgroundColor Background color of the body of the card
     * @param bottomIconStart Id of the left icon (drawable) at the bottom of the card or 0 (no icon)
     * @param trailingIcon Id of the icon (drawable) next to headTextEnd or 0 (no icon)
     * @param bottomIconStartTint Tint of bottomIconStart
     *
     * @param arrowBottom Show arrow at the end of the bottom of the card
     * @param showBorder Show border around the component
     * @param onClickHeadTextEnd Action on a tap of headTextEnd, or null (not clickable)
     */
    @Composable
    fun CardDs(
        modifier: Modifier = Modifier,
        headTitle: String? = null,
        headTitleColor: Color = DSTheme.colors.neutralLabelDefaultForeground,
        headImageId: Int = 0,

        bodyTitle: String? = null,
        bodyTitleColor: Color = DSTheme.colors.neutralLabelDefaultForeground,

        headTextEnd: String? = null,
        bottomTextStart: String? = null,

        chipType: Chip.TypeChip = Chip.TypeChip.Success,
        chipText: String = "",

        bodyBackgroundColor: Color = DSTheme.colors.neutralOwnSite,
        bottomIconStart: Int = 0,
        trailingIcon: Int = 0,
        bottomIconStartTint: Color = DSTheme.colors.neutralLabelDisabledForeground,
        arrowBottom: Boolean = false,
        showBorder: Boolean = true,
        onClickHeadTextEnd: (() -> Unit)? = null
    ) {

        // One spacing value reused for the header insets, the body's horizontal inset and the
        // bottom row's inset.
        val padding = DSTheme.spacing.space16

        // Only the bottom corners are rounded, so content is clipped there while the top edge
        // stays square. The chip, head and body are stacked vertically inside this Column.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp))
                .then(
                    if (showBorder) Modifier.border(
                        BorderStroke(
                            1.dp,
                            brush = Brush.horizontalGradient(listOf(Color.Transparent, DSTheme.colors.neutralLabelDisabledForeground))
                        ),
                        shape = RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp),
                    ) else Modifier
                )
        ) {
            // Only the chip container uses this 8dp shape; the outer Column uses its own
            // bottom-only rounding.
            val shape = RoundedCornerShape(size = 8.dp)
            // The chip row is emitted only for a non-empty chipText, so the default "" means no
            // chip and nothing is reserved above the header.
            chipText.takeIf { it.isNotEmpty() }?.let {
                // The row is clipped to the rounded shape before its background is drawn, so the
                // neutral fill follows the 8dp corners.
                Row(
                    modifier = Modifier
                        .clip(shape)
                        .background(DSTheme.colors.neutralOwnSite)
                        .padding(horizontal = DSTheme.spacing.space8)
                ) {
                    // Vertical padding is set on the Chip itself, while the horizontal inset comes
                    // from the surrounding Row.
                    Chip(
                        chipText,
                        type = chipType,
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                    )
                }
            }

            // Header strip spanning the full width with the brand10 background, independent of
            // bodyBackgroundColor.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = DSTheme.colors.brand10
                    )
            ) {
                // Padding is applied twice, all sides then bottom again, so the bottom inset is
                // two space16 steps while the other sides get one.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(DSTheme.spacing.space8),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(padding)
                        .padding(bottom = padding)
                ) {
                    // A zero id is the no-image value; any other id must be a valid drawable
                    // because painterResource loads it directly.
                    if (headImageId != 0) {
                        // 47dp circular backdrop with space8 padding around it, holding a 32dp
                        // image scaled with Fit.
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .padding(DSTheme.spacing.space8)
                                .size(47.dp)
                                .background(DSTheme.colors.neutralOwnSite, CircleShape)
                        ) {
                            // The content description is always the same string resource, whatever
                            // headImageId points to.
                            Image(
                                contentScale = ContentScale.Fit,
                                modifier = Modifier.size(32.dp),
                                painter = painterResource(id = headImageId),
                                contentDescription = stringResource(id = R.string.DESIGN_DS_BRAND),
                            )
                        }
                    }

                    // Null and empty titles are both skipped; weight(1f) makes the title take the
                    // remaining width so headTextEnd sits against the end, and long titles are cut
                    // to one line with an ellipsis.
                    headTitle.takeIf { it?.isNotEmpty() == true }?.let {
                        Text(
                            it,
                            Modifier.weight(1f),
                            color = headTitleColor,
                            style = DSTheme.typography.BOLD_16,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // Shown only when headTextEnd is neither null nor empty; the whole
                    // text-plus-icon row becomes clickable only when onClickHeadTextEnd is
                    // non-null, otherwise a plain Modifier is used.
                    headTextEnd.takeIf { it?.isNotEmpty() == true }?.let {
                        Row(
                            modifier = onClickHeadTextEnd?.let { Modifier.clickable(onClick = it) } ?: Modifier,
                            horizontalArrangement = Arrangement.spacedBy(DSTheme.spacing.space4)
                        ) {
                            // This text has no maxLines limit, unlike the head title, so a long
                            // value can wrap.
                            Text(
                                text = it,
                                color = DSTheme.colors.neutralLabelDisabledForeground,
                                style = DSTheme.typography.BOLD_16,
                                textAlign = TextAlign.End
                            )
                            // trailingIcon follows the same zero-means-absent rule and is drawn at
                            // 20dp next to the text only inside this row, so it never appears
                            // without headTextEnd.
                            if (trailingIcon != 0) {
                                Icon(
                                    painterResource(id = trailingIcon),
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                )
                            }
                        }
                    }
                }
            }

            // Body area filled with bodyBackgroundColor; the bottom rounding and optional border
            // come from the outer Column.
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(bodyBackgroundColor)
            ) {

                // Horizontal inset matches the header's space16 so body text lines up with the
                // header content.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(DSTheme.spacing.space8),
                    modifier = Modifier.padding(horizontal = padding)
                ) {
                    // Only null hides the body title; an empty string still emits a Text, unlike
                    // headTitle which also skips empty values.
                    bodyTitle?.let {
                        Text(
                            text = bodyTitle,
                            style = DSTheme.typography.BOLD_16,
                            color = bodyTitleColor,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Start
                        )
                    }

                    // SpaceBetween pushes the start group and the arrow apart; its bottom padding
                    // is the card's final inset before the rounded edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = padding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Both values are required: with text but a zero icon id, or an icon
                        // without text, neither the icon nor the text is drawn.
                        if (bottomTextStart != null && bottomIconStart != 0) {
                            // Weight .4 pairs with the arrow row's .6, so with both present the
                            // start group gets 40% of the width; the text is ellipsized within
                            // that share.
                            Row(
                                modifier = Modifier.weight(.4F),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {

                                Icon(
                                    painterResource(id = bottomIconStart),
                                    tint = bottomIconStartTint,
                                    contentDescription = null,
                                    modifier = Modifier.size(size = DSTheme.spacing.space24)
                                )

                                Text(
                                    text = bottomTextStart,
                                    style = DSTheme.typography.BOLD_16,
                                    color = DSTheme.colors.neutralLabelDefaultForeground,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }

                        // With arrowBottom false and no start group the row is empty but its
                        // bottom padding still applies; with only the arrow, its weighted row
                        // fills the width and End arrangement keeps the arrow at the right.
                        if (arrowBottom) {
                            Row(
                                modifier = Modifier.weight(.6F),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.End
                            ) {
                                // The empty contentDescription is passed as given; the icon uses
                                // the neutral button foreground tint and a 5dp end gap.
                                Icon(
                                    Icons.Filled.ArrowForward,
                                    tint = DSTheme.colors.neutralButtonDefaultForeground,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(end = 5.dp)
                                        .size(size = DSTheme.spacing.space24)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Card to show a code
     *
     * @sample CardCodePreview
     *
     * @param modifier Modifier
     * @param codeText Code to display in the card
     * @param headTextEnd Text to display on top right side of the card.
     * @param showBorder Show border around the component
     * @param textBody  Text on the body of the card or null, by default null
     * @param button Button to show into card or Empty view (by default)
     * @param arrow Lambda for clicked action on top right arrow. If it is null, the action is not shown
     */
    @Composable
    fun CardCode(
        modifier: Modifier = Modifier,
        codeText: String?,
        headTextEnd: String?,
        showBorder: Boolean = false,
        textBody: String? = null,
        button: @Composable () -> Unit = {},
        arrow: ((String) -> Unit)?,  //Action
    ) {
        // headTextEnd is forwarded only when arrow is non-null, so without an arrow no header
        // action is shown; the click handler calls arrow with codeText, or "" when codeText is
        // null. Chip, head image and bottom row are left at CardDs defaults.
        CardDs(
            modifier = modifier,
            bodyTitle = textBody,
            headTextEnd = arrow?.let { headTextEnd },
            showBorder = showBorder,
            onClickHeadTextEnd = arrow?.let { { it(codeText.orEmpty()) } }
        )

        // CardCode adds no container of its own, so this button and the code box below are placed
        // by the caller's enclosing layout, e.g. stacked under the card by the preview's Column.
        button.invoke()
        // The caller's modifier is applied again here, so padding passed in wraps both the CardDs
        // block and this code box.
        Box(
            modifier = modifier
                .background(color = DSTheme.colors.neutralBannerContentOnLightForeground)
                .fillMaxWidth()
        ) {
            // Negative offsets shift the 20dp decorative icon 10dp up and 10dp left of the box's
            // top-start corner.
            Icon(
                modifier = Modifier
                    .offset(-10.dp, -10.dp)
                    .size(DSTheme.spacing.space20)
                    .align(Alignment.TopStart),
                painter = painterResource(id = R.drawable.ic_decorative_border),
                tint = DSTheme.colors.brandPrimaryIcon,
                contentDescription = null
            )
            // A null codeText is shown as DEFAULT_SYMBOL "-", while the arrow callback above
            // receives "" for the same case.
            Text(
                text = codeText ?: DEFAULT_SYMBOL,
                style = DSTheme.typography.BOLD_16,
                color = DSTheme.colors.neutralBannerContentOnLightTextPrimary,
                modifier = Modifier.padding(DSTheme.spacing.space16),
                textAlign = TextAlign.Center
            )
        }
    }
}


/**
 * Preview of the list-style CardDs using the default palette, with chip, header price text,
 * trailing icon, bottom icon with text and the forward arrow all enabled.
 */
@Preview
@Composable
fun DefaultCardPreview() {
    // The palette is built with DSColorsBuilderImpl so DSTheme values resolve inside the preview.
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        // bottomTextStart and bottomIconStart are both set, so the bottom start group is drawn
        // alongside the arrow.
        Card.CardDs(
            headTitle = "Title",
            headTextEnd = "13€",
            bodyTitle = "Big La",
            bottomTextStart = "Top Label",
            chipType = Chip.TypeChip.Success,
            chipText = "Body",
            bottomIconStart = R.drawable.ic_car2go_car,
            trailingIcon = R.drawable.ic_car2go,
            arrowBottom = true
        )
    }
}

/**
 * Preview showing three CardCode variants stacked in one column.
 */
@Preview
@Composable
fun CardCodePreview() {
    // The context is read once here and captured by the Toast lambdas below.
    val context = LocalContext.current

    // Same theme setup as the card preview so DSTheme colours and spacing resolve.
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        // Red background makes the cards' outer padding and the button placed between card and
        // code box easy to see.
        Column(modifier = Modifier.background(Color.Red), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Long three-sentence body with a compact primary button; the arrow lambda makes
            // headTextEnd visible and clickable.
            Card.CardCode(
                textBody =
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut " +
                        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut " +
                        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut ",
                headTextEnd = "Action",
                codeText = "XXXXCODEXXXX",
                modifier = Modifier.padding(horizontal = DSTheme.spacing.space24, vertical = DSTheme.spacing.space12),
                button = {
                    Button.ButtonCompactPrimary(
                        text = "Very long cta",
                        onClick = { Toast.makeText(context, "Button clicked", Toast.LENGTH_SHORT).show() })
                },
                arrow = { Toast.makeText(context, "Action clicked", Toast.LENGTH_SHORT).show() },
            )
            // Shorter body with a compact brand button, otherwise the same as the first variant.
            Card.CardCode(
                textBody = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut ",
                headTextEnd = "Action",
                codeText = "XXXXCODEXXXX",
                modifier = Modifier.padding(horizontal = DSTheme.spacing.space24, vertical = DSTheme.spacing.space12),
                button = {
                    Button.ButtonCompactBrand(text = "Use code",
                        onClick = { Toast.makeText(context, "Button clicked", Toast.LENGTH_SHORT).show() })
                },
                arrow = { Toast.makeText(context, "Action clicked", Toast.LENGTH_SHORT).show() },
            )
            // No textBody and no button, so the body has no title and the default empty button
            // lambda emits nothing.
            Card.CardCode(
                headTextEnd = "Action",
                codeText = "XXXXCODEXXXX",
                modifier = Modifier.padding(horizontal = DSTheme.spacing.space24, vertical = DSTheme.spacing.space12),
                arrow = { Toast.makeText(context, "Action clicked", Toast.LENGTH_SHORT).show() },
            )
        }
    }
}
