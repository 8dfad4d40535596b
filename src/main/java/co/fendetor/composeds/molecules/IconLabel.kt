/*
 * Draws a drawable icon beside a text label in a single horizontal row, in eight fixed pairings of
 * icon size (small or big) and label style. Each function lays out the same three children in the
 * same order: the icon, a Spacer4 gap from UrbiSpacers.horizontal, then a Label variant. All of
 * them are packed to the start and centred vertically. The caller's modifier goes only to the Row,
 * so size and padding apply to the pair as a whole. Nothing is remembered between calls, so the
 * output depends only on the parameters.
 */
package co.fendetor.composeds.molecules

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.molecules.content.Label

/**
 * Member names give the icon size first and then the label style, so a call such as
 * IconLabel.BigIconTitleLabel states both choices.
 */
object IconLabel {
    /**
     * Pairs Icon.SmallIcon with Label.Micro. iconColor is passed on unchanged, null included, so
     * Icon.SmallIcon decides what null means. contentDescription has a non-null default, so a
     * caller who wants no description must pass null explicitly.
     */
    @Composable
    fun SmallIconMicroLabel(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color,
        @DrawableRes icon: Int,
        iconColor: Color? = null,
        contentDescription: String? = "design_content"
    ) {
        // CenterVertically lines up the centres of the icon and the text when their heights
        // differ, instead of aligning their tops.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon.SmallIcon(
                icon = icon,
                color = iconColor,
                contentDescription = contentDescription
            )

            // Sits between the two children, so it separates icon from text; moving it would put
            // the gap at one end of the row instead.
            UrbiSpacers.horizontal.Spacer4()

            Label.Micro(
                text = text,
                color = textColor
            )
        }
    }

    /**
     * Only this variant and SmallIconTitleLabel take maxLines. The default of Int.MAX_VALUE leaves
     * the text uncapped unless a caller passes a limit such as 1.
     */
    @Composable
    fun SmallIconBodyLabel(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color,
        @DrawableRes icon: Int,
        iconColor: Color? = null,
        maxLines: Int = Int.MAX_VALUE,
        contentDescription: String? = "design_content"
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon.SmallIcon(
                icon = icon,
                color = iconColor,
                contentDescription = contentDescription
            )

            UrbiSpacers.horizontal.Spacer4()

            // maxLines goes straight to the label, so any truncation when the limit is hit is
            // handled by Label.Body.
            Label.Body(
                text = text,
                color = textColor,
                maxLines = maxLines
            )
        }
    }

    /**
     * Matches SmallIconBodyLabel, with Label.Title in place of Label.Body and the same maxLines
     * handling.
     */
    @Composable
    fun SmallIconTitleLabel(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color,
        @DrawableRes icon: Int,
        iconColor: Color? = null,
        maxLines: Int = Int.MAX_VALUE,
        contentDescription: String? = "design_content"
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon.SmallIcon(
                icon = icon,
                color = iconColor,
                contentDescription = contentDescription
            )

            UrbiSpacers.horizontal.Spacer4()

            Label.Title(
                text = text,
                color = textColor,
                maxLines = maxLines
            )
        }
    }

    /**
     * Takes no maxLines, so the bold title uses whatever line limit Label.TitleBold applies by
     * default.
     */
    @Composable
    fun SmallIconTitleBoldLabel(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color,
        @DrawableRes icon: Int,
        iconColor: Color? = null,
        contentDescription: String? = "design_content"
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon.SmallIcon(
                icon = icon,
                color = iconColor,
                contentDescription = contentDescription
            )

            UrbiSpacers.horizontal.Spacer4()

            Label.TitleBold(
                text = text,
                color = textColor
            )
        }
    }

    /**
     * The big-icon variants use Icon.BigIcon in place of Icon.SmallIcon. None of them take
     * maxLines, even when showing Body or Title text.
     */
    @Composable
    fun BigIconSmallLabel(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color,
        @DrawableRes icon: Int,
        iconColor: Color? = null,
        contentDescription: String? = "design_content"
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon.BigIcon(
                icon = icon,
                color = iconColor,
                contentDescription = contentDescription
            )

            UrbiSpacers.horizontal.Spacer4()

            // Label.Small appears only in this variant; no small-icon function uses it.
            Label.Small(
                text = text,
                color = textColor
            )
        }
    }

    @Composable
    fun BigIconBodyLabel(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color,
        @DrawableRes icon: Int,
        iconColor: Color? = null,
        contentDescription: String? = "design_content"
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon.BigIcon(
                icon = icon,
                color = iconColor,
                contentDescription = contentDescription
            )

            UrbiSpacers.horizontal.Spacer4()

            // Unlike SmallIconBodyLabel, this call passes no maxLines, so Label.Body runs with its
            // own default.
            Label.Body(
                text = text,
                color = textColor
            )
        }
    }

    @Composable
    fun BigIconTitleLabel(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color,
        @DrawableRes icon: Int,
        iconColor: Color? = null,
        contentDescription: String? = "design_content"
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon.BigIcon(
                icon = icon,
                color = iconColor,
                contentDescription = contentDescription
            )

            UrbiSpacers.horizontal.Spacer4()

            // Label.Title likewise gets no maxLines here, unlike in SmallIconTitleLabel.
            Label.Title(
                text = text,
                color = textColor
            )
        }
    }

    @Composable
    fun BigIconTitleBoldLabel(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color,
        @DrawableRes icon: Int,
        iconColor: Color? = null,
        contentDescription: String? = "design_content"
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon.BigIcon(
                icon = icon,
                color = iconColor,
                contentDescription = contentDescription
            )

            UrbiSpacers.horizontal.Spacer4()

            // Gets only text and color, the same as in SmallIconTitleBoldLabel, so the bold title
            // behaves the same with either icon size.
            Label.TitleBold(
                text = text,
                color = textColor
            )
        }
    }
}
