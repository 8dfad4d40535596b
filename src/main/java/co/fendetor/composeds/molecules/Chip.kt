/*
 * Renders pill-shaped labels in three forms: a small text-only chip, a large chip with an optional
 * leading icon, and a tappable toggle chip that dims when inactive. The Chip object's factory and
 * preset functions add theme colors and forward to the private Chip or the internal ChipLarge
 * composable. All three shapes share ChipRoundedCornerPercent. ChipToggle keeps no state of its
 * own: the caller owns isActive and receives the requested new value through onTap. Colors,
 * spacing and typography are read from DSTheme, and the preview wraps everything in
 * ComposeDesignTheme to supply them.
 */
package co.fendetor.composeds.molecules

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.*
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

object Chip {

    enum class TypeChip {
        Success, Error, Tertiary, Ulisse
    }

    @Composable
    fun createChipByType(text: String, typeChip: TypeChip) {
        // Each TypeChip constant maps to exactly one preset, so adding a constant means adding a
        // branch here.
        when (typeChip) {
            TypeChip.Success -> Success(text)
            TypeChip.Error -> Error(text)
            TypeChip.Tertiary -> Tertiary(text)
            TypeChip.Ulisse -> Ulisse(text)
        }
    }

    @Composable
    fun createChip(
        modifier: Modifier = Modifier,
        color: Color,
        text: String,
        textColor: Color = DSTheme.colors.ulisse
    ) {
        // Chip here resolves to the private top-level Chip composable below, not to this object.
        Chip(modifier, color, text, textColor)
    }

    @Composable
    fun createChipLarge(
        modifier: Modifier = Modifier, color: Color,
        text: String,
        textColor: Color = DSTheme.colors.ulisse,
        @DrawableRes icon: Int
    ) {
        // textStyle is fixed to micro, so ChipLarge takes its else branch and renders Label.Micro.
        // textColor is never null here, so the onDarkContent fallback is not reached.
        ChipLarge(modifier, icon, color, text, textColor, textStyle = DSTheme.typography.micro)
    }

    @Composable
    fun Success(text: String) {
        Chip(color = DSTheme.colors.success, text = text)
    }

    @Composable
    fun Error(text: String) {
        Chip(
            color = DSTheme.colors.error,
            text = text
        )
    }

    @Composable
    fun Tertiary(text: String) {
        Chip(
            color = DSTheme.colors.tertiary,
            text = text
        )
    }

    @Composable
    fun Ulisse(text: String) {
        // The background is ulisse, which is also the default text color, so the text color is
        // overridden to blackUrbi to keep it distinct from the fill.
        Chip(color = DSTheme.colors.ulisse, text = text, textColor = DSTheme.colors.blackUrbi)
    }

    @Composable
    fun Custom(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color = DSTheme.colors.ulisse,
        bgColor: Color = DSTheme.colors.primary
    ) {
        // bgColor is passed by position into Chip's color parameter, and textColor into textColor.
        Chip(modifier, bgColor, text, textColor)
    }

}

/**
 * With 100 percent, each corner radius is half the shorter side, which gives fully rounded pill
 * ends at any width.
 */
private const val ChipRoundedCornerPercent = 100

/**
 * Chip is a small sized tab item
 */
@Composable
private fun Chip(
    modifier: Modifier = Modifier,
    color: Color,
    text: String,
    textColor: Color = DSTheme.colors.ulisse
) {
    // The minimum height is applied first and the caller's modifier is chained after it, so a
    // caller's sizing acts on top of this minimum.
    Surface(
        modifier = Modifier
            .heightIn(min = DSTheme.spacing.space14)
            .then(modifier),
        shape = RoundedCornerShape(ChipRoundedCornerPercent),
        color = color
    ) {
        // maxLines = 1 keeps the chip to one line regardless of text length.
        Label.Micro(
            modifier = Modifier.padding(horizontal = DSTheme.spacing.space4),
            textAlign = TextAlign.Center,
            text = text,
            color = textColor,
            maxLines = 1,
        )
    }
}

/**
 * Chip is a large sized tab item
 */
@Composable
internal fun ChipLarge(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    color: Color = DSTheme.colors.brand,
    text: String,
    textColor: Color? = null,
    onDarkContent: Boolean = true,
    textStyle: TextStyle,
) {
    Surface(
        modifier = Modifier
            .heightIn(min = DSTheme.spacing.space22)
            .then(modifier),
        shape = RoundedCornerShape(ChipRoundedCornerPercent),
        color = color
    ) {
        Row(
            modifier = Modifier.padding(horizontal = DSTheme.spacing.space6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon row is emitted only when icon is non-null; otherwise the label starts
            // directly after the horizontal padding.
            icon?.run {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The tint falls back to white when textColor is null, whatever onDarkContent
                    // says. The text fallback below differs, for example ulisse or uma.
                    Icon.SmallIcon(
                        icon = icon,
                        color = textColor ?: Color.White
                    )
                    UrbiSpacers.horizontal.Spacer4()
                }
            }
            // TextStyle is compared by equality. Only a style equal to titleBold selects
            // TitleBold, and any other style, micro included, renders Micro. The style's own
            // values are not otherwise applied. Text color is textColor when given; otherwise it
            // is ulisse when onDarkContent is true and uma when it is false.
            when (textStyle) {
                DSTheme.typography.titleBold -> {
                    Label.TitleBold(
                        text = text, color = textColor ?: if (onDarkContent) {DSTheme.colors.ulisse} else {DSTheme.colors.uma}
                    )
                }
                else -> {
                    Label.Micro(
                        text = text, color = textColor ?: if (onDarkContent) {DSTheme.colors.ulisse} else {DSTheme.colors.uma}
                    )
                }
            }
        }
    }
}


/**
 * Toggle version of [ChipLarge]
 */
@Composable
fun ChipToggle(
    modifier : Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    color: Color = DSTheme.colors.brand,
    text: String,
    textColor: Color? = null,
    isActive: Boolean = true,
    onDarkContent: Boolean = true,
    onTap: ((Boolean) -> Unit)? = null,
) {
    // An inactive chip keeps its layout and tap target but draws at 30 percent opacity.
    val alpha = if (isActive) 1f else 0.3f
    // Unlike Chip and ChipLarge, the caller's modifier starts the chain here. clip comes before
    // clickable so the touch ripple stays inside the pill. A tap reports the opposite state:
    // tapping an active chip calls onTap(false). The look changes only when the caller recomposes
    // with the new isActive. With onTap null, the chip is still clickable but the tap does
    // nothing.
    Surface(modifier = modifier
        .heightIn(min = DSTheme.spacing.space22)
        .clip(RoundedCornerShape(ChipRoundedCornerPercent))
        .alpha(alpha)
        .clickable { onTap?.invoke(!isActive) }, color = color) {
        Row(
            modifier = Modifier.padding(horizontal = DSTheme.spacing.space6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon?.run {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The icon is always tinted ulisse and ignores textColor, unlike ChipLarge.
                    Icon.SmallIcon(
                        icon = icon,
                        color = DSTheme.colors.ulisse,
                    )
                    UrbiSpacers.horizontal.Spacer4()
                }
            }
            // The label is always uppercased and drawn in TitleBold; the color fallback is the
            // same as in ChipLarge.
            Label.TitleBold(
                text = text.uppercase(), color = textColor ?: if (onDarkContent) {DSTheme.colors.ulisse} else {DSTheme.colors.uma}
            )
        }
    }

}


/**
 * Shows each variant in one column: three small chips, four large chips and three toggles, the
 * middle toggle inactive.
 */
@PreviewAll
@Composable
private fun ChipPreview() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        Column(modifier = Modifier.padding(8.dp)) {
            Chip(
                color = DSTheme.colors.brand,
                text = "Prova questa chip"
            )
            UrbiSpacers.vertical.Spacer4()
            Chip(
                color = DSTheme.colors.clay,
                text = "Prova questa chip"
            )
            UrbiSpacers.vertical.Spacer4()
            Chip(
                color = DSTheme.colors.aina,
                text = "Prova questa chip"
            )
            UrbiSpacers.vertical.Spacer4()
            ChipLarge(
                text = "Prova questa large chip",
                color = DSTheme.colors.talosBg,
                textColor = DSTheme.colors.talos,
                textStyle = DSTheme.typography.titleBold
            )
            UrbiSpacers.vertical.Spacer4()
            ChipLarge(
                text = "Prova questa large chip",
                color = DSTheme.colors.clayBg,
                textColor = DSTheme.colors.clay,
                icon = co.fendetor.composeds.R.drawable.ic_line_arrow_left,
                textStyle = DSTheme.typography.titleBold
            )
            UrbiSpacers.vertical.Spacer4()
            ChipLarge(
                text = "Prova questo chip",
                color = DSTheme.colors.blueBg,
                icon = co.fendetor.composeds.R.drawable.ic_line_home,
                textColor = DSTheme.colors.navy,
                textStyle = DSTheme.typography.titleBold
            )
            UrbiSpacers.vertical.Spacer4()
            // No textColor is given, so onDarkContent = true selects ulisse for the text and the
            // icon falls back to white.
            ChipLarge(
                text = "Prova questo chip",
                color = DSTheme.colors.brand,
                icon = co.fendetor.composeds.R.drawable.ic_line_home,
                onDarkContent = true,
                textStyle = DSTheme.typography.titleBold
            )
            UrbiSpacers.vertical.Spacer4()
            ChipToggle(icon = co.fendetor.composeds.R.drawable.ic_line_filter, color = DSTheme.colors.blueBg, text = "Tutti", textColor = DSTheme.colors.navy,)
            UrbiSpacers.vertical.Spacer4()
            ChipToggle(icon = co.fendetor.composeds.R.drawable.ic_line_filter, color = DSTheme.colors.clayBg, text = "Salutare", textColor = DSTheme.colors.clay, isActive = false)
            UrbiSpacers.vertical.Spacer4()
            ChipToggle(icon = co.fendetor.composeds.R.drawable.ic_line_filter, color = DSTheme.colors.talosBg, text = "Aumentare", textColor = DSTheme.colors.talos)
        }
    }
}
