/*
 * Builds a design-system button kit for Jetpack Compose. Variant functions in the Button object
 * fix theme colours, heights, corners, paddings and width ranges, then hand everything else to two
 * shared renderers: ButtonDS for labelled buttons and IconButtonDS for round icon buttons. Style
 * selectors map a ButtonStyle or IconButtonType onto one variant of a size family, and
 * ButtonToggleByType chooses PRIMARY or DEFAULT from an active flag. ButtonDS keeps one remembered
 * alpha value that its tap detector dims while pressed and restores on release, and it replaces
 * its content with a progress bar while loading. GridButtonDs and SquaredButton are separate tile
 * and row layouts, and the preview functions render sample sets of each inside ComposeDesignTheme.
 */
package co.fendetor.composeds.components.controls

import co.fendetor.composeds.R
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.theme.*
import androidx.annotation.Nullable
import androidx.annotation.ColorInt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import co.fendetor.composeds.molecules.Chip
import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.ComposeDesignTheme
import co.fendetor.composeds.theme.defaultSpacing
import co.fendetor.composeds.theme.defaultUrbiPalette
import co.fendetor.composeds.theme.dscolor.DSColorsBuilderImpl

/**
 * Namespace for the named variants. None of them holds state: each call reads DSTheme during
 * composition and delegates to IconButtonDS or ButtonDS, both declared at top level outside the
 * object.
 */
object Button {
    /**
     * Full-size round icon button on the brand colour. The ulisse tint, space44 size and space4
     * elevation all come from IconButtonDS's defaults, and a disabled button shows ursula behind a
     * ulisse icon instead.
     */
    @Composable
    fun IconButtonDSBrand(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            color = DSTheme.colors.brand,
            modifier = modifier,
            onClick = onClick
        )
    }

    /**
     * Same as the brand variant, but with the primary colour behind the default ulisse tint.
     */
    @Composable
    fun IconButtonDSPrimary(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            color = DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick
        )
    }

    /**
     * Reverses the usual pairing: a primaryLight circle with a primary-coloured icon, at the
     * default size and elevation.
     */
    @Composable
    fun IconButtonDSPrimaryLight(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            color = DSTheme.colors.primaryLight,
            iconTint = DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick
        )
    }

    /**
     * Transparent circle with a primary icon. It keeps the default space4 elevation rather than
     * passing 0.dp as the compact secondary variant does.
     */
    @Composable
    fun IconButtonDSSecondary(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            color = DSTheme.colors.transparent,
            iconTint = DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick
        )
    }

    /**
     * The only full-size icon variant that exposes a tint. A null iconColor falls back to primary,
     * so iconColor = error gives an error icon on the ulisse circle, while null gives the primary
     * icon.
     */
    @Composable
    fun IconButtonDSDefault(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        iconColor: Color? = null,
        onClick: () -> Unit = {},
    ) {
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            color = DSTheme.colors.ulisse,
            iconTint = iconColor ?: DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick
        )
    }

    // Design-system button variants; the compact icon buttons forward their colours and spacing
    // to the shared icon button.
    @Composable
    fun IconButtonDSCompactPrimaryLight(icon: Int, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit = {}) = IconButtonDS(icon, enabled, DSTheme.colors.primaryLight, DSTheme.colors.primary, modifier, DSTheme.spacing.space20, onClick = onClick)

    /**
     * Passes size by name because the iconTint slot is skipped; positionally, the fourth argument
     * would be read as iconTint. The tint therefore stays at the ulisse default.
     */
    @Composable
    fun IconButtonDSCompactBrand(icon: Int, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit = {}) = IconButtonDS(icon, enabled, DSTheme.colors.brand, modifier = modifier, size = DSTheme.spacing.space20, onClick = onClick)

    /**
     * Primary-coloured compact circle. Like the brand one, it leaves iconTint at ulisse and
     * elevation at space4, changing only the colour and the space20 size.
     */
    @Composable
    fun IconButtonDSCompactPrimary(icon: Int, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit = {}) = IconButtonDS(icon, enabled, DSTheme.colors.primary, modifier = modifier, size = DSTheme.spacing.space20, onClick = onClick)

    /**
     * Positional call: the arguments land as color = ulisse, iconTint = error, modifier, and size
     * = space20. Elevation keeps its default because onClick is passed by name.
     */
    @Composable
    fun IconButtonDSCompactError(icon: Int, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit = {}) = IconButtonDS(icon, enabled, DSTheme.colors.ulisse, DSTheme.colors.error, modifier, DSTheme.spacing.space20, onClick = onClick)

    /**
     * Fully positional, so the order must track IconButtonDS's parameter list: transparent colour,
     * primary tint, modifier, space20 size, 0.dp elevation, and onClick in the eighth slot.
     * Inserting a parameter into IconButtonDS before onClick would shift every one of these
     * arguments.
     */
    @Composable
    fun IconButtonDSCompactSecondary(icon: Int, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit = {}) = IconButtonDS(icon, enabled, DSTheme.colors.transparent, DSTheme.colors.primary, modifier, DSTheme.spacing.space20, 0.dp, onClick)


    /**
     * Default variant of the compact [IconButtonDSCompactDefault] component.
     *
     * @param modifier Optional modifier for the composable.
     */
    @Composable
    fun IconButtonDSCompactDefault(
        icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        // Ulisse circle with a primary icon at the compact space20 size; elevation stays at the
        // space4 default.
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            color = DSTheme.colors.ulisse,
            iconTint = DSTheme.colors.primary,
            size = DSTheme.spacing.space20,
            modifier = modifier,
            onClick = onClick,
        )
    }

    /**
     * Micro icon button using the brand color.
     *
     * @param modifier Optional modifier for the composable.
     */
    @Composable
    fun IconButtonDSMicroBrand(
        icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        // The micro icon buttons pass space32 as size, where the compact ones pass space20. This
        // one keeps the default ulisse tint on brand.
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            color = DSTheme.colors.brand,
            size = DSTheme.spacing.space32,
            modifier = modifier,
            onClick = onClick,
        )
    }

    /**
     * Micro icon button with the error color as content color.
     *
     * @param modifier Optional modifier for the composable.
     */
    @Composable
    fun IconButtonDSMicroError(
        icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        // Ulisse background with an error icon. When disabled, IconButtonDS replaces both colours,
        // so the error tint shows only while the button is enabled.
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            color = DSTheme.colors.ulisse,
            iconTint = DSTheme.colors.error,
            size = DSTheme.spacing.space32,
            modifier = modifier,
            onClick = onClick,
        )
    }

    /**
     * Micro icon button with primary color scheme.
     *
     * @param modifier Optional modifier for the composable.
     */
    @Composable
    fun IconButtonDSMicroPrimary(
        icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        // Primary background with the default ulisse icon, at size space32.
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            color = DSTheme.colors.primary,
            size = DSTheme.spacing.space32,
            modifier = modifier,
            onClick = onClick,
        )
    }

    /**
     * Light variant of [IconButtonDSMicroPrimary].
     *
     * @param modifier Optional modifier for the composable.
     */
    @Composable
    fun IconButtonDSMicroPrimaryLight(
        icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        // Named arguments let size come before color here without changing the result.
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            size = DSTheme.spacing.space32,
            color = DSTheme.colors.primaryLight,
            iconTint = DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick,
        )
    }


    /**
     * Thin wrappers that fix theme colours, size and border for the shared IconButtonDS and ButtonDS;
     * callers pick a variant instead of passing colours.
     */
    // ---- ICON BUTTONS ----
    @Composable
    fun IconButtonDSMicroSecondary(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        // IconButtonDS draws no border, so the micro secondary variant has no visible outline.
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            color = DSTheme.colors.transparent,
            iconTint = DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick,
            size = DSTheme.spacing.space32
        )
    }

    /**
     * Same colours as IconButtonDSCompactDefault, with space32 in place of space20 as the size.
     */
    @Composable
    fun IconButtonDSMicroDefault(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            color = DSTheme.colors.ulisse,
            iconTint = DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick,
            size = DSTheme.spacing.space32
        )
    }

    // ---- NORMAL BUTTONS (LABEL + OPTIONAL ICON) ----
    @Composable
    fun ButtonPrimary(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        onClick: () -> Unit = {}
    ) {
        // Only the primary background is fixed here. Height space44, the widthInButton range,
        // space20 side padding, space40 corners and ulisse text all come from ButtonDS's defaults.
        ButtonDS(
            text = text,
            onClick = onClick,
            color = DSTheme.colors.primary,
            enabled = enabled,
            isLoading = isLoading,
            modifier = modifier,
            icon = icon,
            iconColor = iconColor,
            useAlpha = useAlpha
        )
    }

    /**
     * Identical to ButtonPrimary except for the brand background.
     */
    @Composable
    fun ButtonBrand(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        onClick: () -> Unit = {}
    ) {
        ButtonDS(
            text = text,
            onClick = onClick,
            color = DSTheme.colors.brand,
            enabled = enabled,
            isLoading = isLoading,
            modifier = modifier,
            icon = icon,
            iconColor = iconColor,
            useAlpha = useAlpha
        )
    }



    //Ulisse
    @Composable
    fun ButtonDefault(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        modifier: Modifier = Modifier,
        icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        onClick: () -> Unit = {}
    ) {
        // Ulisse background with the label switched to primary. A disabled button still ignores
        // textColor and draws ulisse text on ursula.
        ButtonDS(
            text = text,
            color = DSTheme.colors.ulisse,
            enabled = enabled,
            textColor = DSTheme.colors.primary,
            isLoading = isLoading,
            modifier = modifier,
            icon = icon,
            iconColor = iconColor,
            onClick = onClick,
            useAlpha = useAlpha
        )
    }

    @Composable
    fun ButtonPrimaryLight(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        modifier: Modifier = Modifier,
        icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        onClick: () -> Unit = {}
    ) {
        // Same overrides as ButtonDefault; only the background changes, to primaryLight.
        ButtonDS(
            text = text,
            color = DSTheme.colors.primaryLight,
            enabled = enabled,
            textColor = DSTheme.colors.primary,
            isLoading = isLoading,
            modifier = modifier,
            icon = icon,
            iconColor = iconColor,
            onClick = onClick,
            useAlpha = useAlpha
        )
    }

    //Secondary
    @Composable
    fun ButtonSecondary(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        modifier: Modifier = Modifier,
        icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        onClick: () -> Unit = {}
    ) {
        // Transparent background, at the ButtonDS default height like the other two variants.
        ButtonDS(
            text = text,
            color = DSTheme.colors.transparent,
            enabled = enabled,
            textColor = DSTheme.colors.primary,
            isLoading = isLoading,
            modifier = modifier,
            icon = icon,
            iconColor = iconColor,
            onClick = onClick,
            useAlpha = useAlpha
        )
    }

    /**
     * Colour role shared by the three selectors (normal, compact and micro). Each selector maps
     * the same value into a different function family, so one value can look different at each
     * size.
     */
    enum class ButtonStyle {
        /**
         * PRIMARY is also the style ButtonToggleByType uses for an active toggle.
         */
        PRIMARY,
        BRAND,
        /**
         * DEFAULT maps to a ulisse background in GetButtonFromStyle, but to primaryLight in the
         * compact and micro selectors, because ButtonCompactDefault and ButtonMicroDefault pass
         * primaryLight.
         */
        DEFAULT,
        /**
         * Every SECONDARY variant, in all three sizes, draws a transparent background with primary
         * text.
         */
        SECONDARY,
        PRIMARY_LIGHT,
    }

    // region Select style button
    @Composable
    fun GetButtonFromStyle(
        modifier: Modifier = Modifier,
        style: ButtonStyle,
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        @Nullable @DrawableRes
        icon: Int? = null,
        @Nullable
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        onClick: () -> Unit = {}
    ) {
        // Exhaustive over the five ButtonStyle values, so adding a value forces a new branch here
        // and in the compact and micro selectors.
        when (style) {
            // Positional arguments follow the normal variants' order: text, enabled, isLoading,
            // modifier, icon, iconColor, useAlpha, onClick. Since enabled, isLoading and useAlpha
            // are all Boolean, reordering them in a variant would still compile but swap their
            // meaning.
            ButtonStyle.PRIMARY -> ButtonPrimary(
                text,
                enabled,
                isLoading,
                modifier,
                icon,
                iconColor,
                useAlpha,
                onClick
            )
            ButtonStyle.SECONDARY -> ButtonSecondary(
                text,
                enabled,
                isLoading,
                modifier,
                icon,
                iconColor,
                useAlpha,
                onClick
            )
            // Routes DEFAULT to the ulisse-background variant, which uses primary text.
            ButtonStyle.DEFAULT -> ButtonDefault(
                text,
                enabled,
                isLoading,
                modifier,
                icon,
                iconColor,
                useAlpha,
                onClick
            )
            ButtonStyle.BRAND -> ButtonBrand(
                text,
                enabled,
                isLoading,
                modifier,
                icon,
                iconColor,
                useAlpha,
                onClick
            )
            ButtonStyle.PRIMARY_LIGHT -> ButtonPrimaryLight(
                text,
                enabled,
                isLoading,
                modifier,
                icon,
                iconColor,
                useAlpha,
                onClick
            )

        }

    }

    /**
     * Compact buttons narrow the width range to widthInButtonCompact. This one also lowers the
     * height to space32 and keeps ButtonDS's space20 side padding.
     */
    @SuppressWarnings("LongMethod")
    @Composable
    fun ButtonCompactPrimary(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        @Nullable @DrawableRes
        icon: Int? = null,
        @Nullable
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        // useAlpha is forwarded as alphaIcon, and the text uses the ulisse colour on the primary
        // background.
        ButtonDS(
            modifier = modifier,
            text = text,
            textColor = DSTheme.colors.ulisse,
            icon = icon,
            iconColor = iconColor,
            useAlpha = useAlpha,
            enabled = enabled,
            height = DSTheme.spacing.space32,
            color = DSTheme.colors.primary,
            widthIn = widthInButtonCompact,
            isLoading = isLoading,
            onClick = onClick,
        )
    }


    /**
     * Unlike ButtonCompactPrimary, this keeps the default space44 height and passes space32 as
     * side padding. Its expression body returns whatever ButtonDS returns, which is Unit.
     */
    @Composable
    fun ButtonCompactBrand(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) = ButtonDS(
        text = text,
        color = DSTheme.colors.brand,
        textColor = DSTheme.colors.ulisse,
        widthIn = widthInButtonCompact,
        padding = DSTheme.spacing.space32,
        enabled = enabled,
        isLoading = isLoading,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        iconColor = iconColor,
        useAlpha = useAlpha,
    )

    /**
     * Same sizing as ButtonCompactBrand (space44 height, space32 padding, compact width range),
     * with a primaryLight background and a primary label.
     */
    @Composable
    fun ButtonCompactPrimaryLight(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) = ButtonDS(
        text = text,
        color = DSTheme.colors.primaryLight,
        textColor = DSTheme.colors.primary,
        widthIn = widthInButtonCompact,
        padding = DSTheme.spacing.space32,
        enabled = enabled,
        isLoading = isLoading,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        iconColor = iconColor,
        useAlpha = useAlpha,
    )

    /**
     * Passes the same colours and sizes as ButtonCompactPrimaryLight, so DEFAULT and PRIMARY_LIGHT
     * render alike in the compact family.
     */
    @Composable
    fun ButtonCompactDefault(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) = ButtonDS(
        text = text,
        color = DSTheme.colors.primaryLight,
        textColor = DSTheme.colors.primary,
        widthIn = widthInButtonCompact,
        padding = DSTheme.spacing.space32,
        enabled = enabled,
        isLoading = isLoading,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        iconColor = iconColor,
        useAlpha = useAlpha,
    )


    @Composable
    fun ButtonCompactSecondary(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        // Transparent, space32 high and with zero elevation, so the Surface draws no shadow. The
        // side padding stays at ButtonDS's space20 default.
        ButtonDS(
            text = text,
            color = DSTheme.colors.transparent,
            textColor = DSTheme.colors.primary,
            height = DSTheme.spacing.space32,
            widthIn = widthInButtonCompact,
            elevation = 0.dp,
            useAlpha = useAlpha,
            modifier = modifier,
            icon = icon,
            iconColor = iconColor,
            isLoading = isLoading,
            enabled = enabled,
            onClick = onClick
        )
    }

    // Picks the compact button variant that matches the given style.
    @Composable
    fun GetButtonCompactFromStyle(
        modifier: Modifier = Modifier,
        style: ButtonStyle,
        text: String,
        enabled: Boolean = true,
        icon: Int? = null,
        iconColor: Color? = null,
        isLoading: Boolean = false,
        useAlpha: Boolean = true,
        onClick: () -> Unit = {},
    ) {
        // Named arguments are needed because the compact variants put modifier after useAlpha,
        // unlike the normal family. Every branch still forwards modifier.
        when(style){
            ButtonStyle.PRIMARY ->  ButtonCompactPrimary(
                text = text,
                isLoading = isLoading,
                enabled = enabled,
                icon = icon,
                iconColor = iconColor,
                useAlpha = useAlpha,
                modifier = modifier,
                onClick = onClick
            )
            ButtonStyle.SECONDARY -> ButtonCompactSecondary(
                text = text,
                isLoading = isLoading,
                enabled = enabled,
                icon = icon,
                iconColor = iconColor,
                useAlpha = useAlpha,
                modifier = modifier,
                onClick = onClick
            )
            // DEFAULT here becomes a primaryLight button, not the ulisse one that
            // GetButtonFromStyle picks.
            ButtonStyle.DEFAULT ->  ButtonCompactDefault(
                text = text,
                isLoading = isLoading,
                enabled = enabled,
                icon = icon,
                iconColor = iconColor,
                useAlpha = useAlpha,
                modifier = modifier,
                onClick = onClick
            )
            ButtonStyle.BRAND ->  ButtonCompactBrand(
                text = text,
                isLoading = isLoading,
                enabled = enabled,
                icon = icon,
                iconColor = iconColor,
                useAlpha = useAlpha,
                modifier = modifier,
                onClick = onClick
            )
            ButtonStyle.PRIMARY_LIGHT ->  ButtonCompactPrimaryLight(
                text = text,
                isLoading = isLoading,
                enabled = enabled,
                icon = icon,
                iconColor = iconColor,
                useAlpha = useAlpha,
                modifier = modifier,
                onClick = onClick
            )
        }
    }

    // Micro button composables, each a thin wrapper that picks its colours and
    // spacing from the design system and passes them on to the shared ButtonDS composable.
    @Composable
    fun ButtonMicroPrimary(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        @DrawableRes icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) = ButtonDS(
        text = text,
        enabled = enabled,
        corner = DSTheme.spacing.space32,
        modifier = modifier,
        color = DSTheme.colors.primary,
        isLoading = isLoading,
        widthIn = widthInButtonCompact,
        padding = DSTheme.spacing.space0,
        icon = icon,
        iconColor = iconColor,
        useAlpha = useAlpha,
        onClick = onClick
    )

    /**
     * Same as ButtonMicroPrimary with a brand background: space0 padding, space32 corner, compact
     * width range, and the default space44 height and ulisse text.
     */
    @Composable
    fun ButtonMicroBrand(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        @DrawableRes icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) = ButtonDS(
        text = text,
        enabled = enabled,
        corner = DSTheme.spacing.space32,
        modifier = modifier,
        color = DSTheme.colors.brand,
        isLoading = isLoading,
        widthIn = widthInButtonCompact,
        padding = DSTheme.spacing.space0,
        icon = icon,
        iconColor = iconColor,
        useAlpha = useAlpha,
        onClick = onClick
    )


    /**
     * Primary label on primaryLight; otherwise sized like the other two micro variants that pass a
     * space32 corner.
     */
    @Composable
    fun ButtonMicroPrimaryLight(
        text: String,
        enabled: Boolean = true,
        isLoading: Boolean = false,
        @DrawableRes icon: Int? = null,
        iconColor: Color? = null,
        useAlpha: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) = ButtonDS(
        text = text,
        enabled = enabled,
        corner = DSTheme.spacing.space32,
        modifier = modifier,
        color = DSTheme.colors.primaryLight,
        textColor = DSTheme.colors.primary,
        isLoading = isLoading,
        widthIn = widthInButtonCompact,
        padding = DSTheme.spacing.space0,
        icon = icon,
        iconColor = iconColor,
        useAlpha = useAlpha,
        onClick = onClick
    )

    // The micro buttons forward their arguments to ButtonDS with colours, spacing and a
    // width taken from the design system.

	@Composable
	fun ButtonMicroDefault(
		text: String,
		enabled: Boolean = true,
		isLoading: Boolean = false,
		@DrawableRes icon: Int? = null,
		iconColor: Color? = null,
		useAlpha: Boolean = true,
		modifier: Modifier = Modifier,
		onClick: () -> Unit = {}
	) {
		// Unlike the three micro variants above, this one lowers the height to space32, keeps the
		// default space40 corner, and switches the label to Label.Micro through labelMicro.
		ButtonDS(
			text = text,
			color = DSTheme.colors.primaryLight,
			textColor = DSTheme.colors.primary,
			isLoading = isLoading,
			modifier = modifier,
			onClick = onClick,
			enabled = enabled,
			height = DSTheme.spacing.space32,
			widthIn = widthInButtonCompact,
			padding = DSTheme.spacing.space0,
			icon = icon,
			iconColor = iconColor,
			labelMicro = true,
			useAlpha = useAlpha
		)
	}

	@Composable
	fun ButtonMicroSecondary(
		text: String,
		enabled: Boolean = true,
		isLoading: Boolean = false,
		@DrawableRes icon: Int? = null,
		iconColor: Color? = null,
		useAlpha: Boolean = true,
		modifier: Modifier = Modifier,
		onClick: () -> Unit = {}
	) {
		// Transparent counterpart of ButtonMicroDefault. It passes no elevation, so ButtonDS's
		// space2 default applies, whereas ButtonCompactSecondary sets 0.dp.
		ButtonDS(
			text = text,
			color = DSTheme.colors.transparent,
			textColor = DSTheme.colors.primary,
			isLoading = isLoading,
			modifier = modifier,
			onClick = onClick,
			enabled = enabled,
			height = DSTheme.spacing.space32,
			widthIn = widthInButtonCompact,
			padding = DSTheme.spacing.space0,
			icon = icon,
			iconColor = iconColor,
			labelMicro = true,
			useAlpha = useAlpha
		)
	}
    /**
     * Size family chosen by ButtonToggleByType: DEFAULT goes to GetButtonFromStyle, COMPACT to the
     * compact selector and MICRO to the micro selector.
     */
    enum class ButtonType {
        DEFAULT, COMPACT, MICRO
    }


    /**
     * Get Button from ButtonStyle
     * @param style ButtonStyle  type of button
     * @param modifier Modifier
     * @param text Text of button
     * @param enabled Enable Button
     * @param isLoading Loading state
     * @param icon Icon Resource
     * @param iconColor Icon color from Color
     * @param useAlpha Alpha for disable icon
     * @param onClick Runnable on click
     */
    @Composable
    fun GetButtonMicroFromStyle(
        modifier: Modifier = Modifier,
        style: ButtonStyle,
        text: String,
        enabled: Boolean = true,
        icon: Int? = null,
        iconColor: Color? = null,
        isLoading: Boolean = false,
        useAlpha: Boolean = true,
        onClick: () -> Unit = {}
    ) {
        // Positional arguments follow the micro variants' own order, where modifier comes after
        // useAlpha. The three Boolean slots would still compile if swapped.
        when (style) {
            ButtonStyle.PRIMARY -> ButtonMicroPrimary(
                text,
                enabled,
                isLoading,
                icon,
                iconColor,
                useAlpha,
                modifier,
                onClick
            )

            // SECONDARY and DEFAULT both resolve to the space32-high Label.Micro variants, while
            // PRIMARY, BRAND and PRIMARY_LIGHT use Label.Button at the default space44 height.
            ButtonStyle.SECONDARY -> ButtonMicroSecondary(
                text,
                enabled,
                isLoading,
                icon,
                iconColor,
                useAlpha,
                modifier,
                onClick
            )

            ButtonStyle.DEFAULT -> ButtonMicroDefault(
                text,
                enabled,
                isLoading,
                icon,
                iconColor,
                useAlpha,
                modifier,
                onClick
            )

            ButtonStyle.BRAND -> ButtonMicroBrand(
                text,
                enabled,
                isLoading,
                icon,
                iconColor,
                useAlpha,
                modifier,
                onClick
            )

            ButtonStyle.PRIMARY_LIGHT -> ButtonMicroPrimaryLight(
                text,
                enabled,
                isLoading,
                icon,
                iconColor,
                useAlpha,
                modifier,
                onClick
            )
        }
    }

    /**
     * Toggle button of the given type: primary style when active, default style otherwise
     * @param buttonType ButtonType
     * @param text Text of the button
     * @param isActive Active state
     * @param icon Icon Resource
     * @param useAlpha Alpha for disable icon
     * @param onClick Called on click with the active state
     */
    @Composable
    fun ButtonToggleByType(
        buttonType: ButtonType,
        text: String,
        isActive: Boolean,
        icon: Int? = null,
        useAlpha: Boolean = true,
        onClick: (Boolean) -> Unit = {}
    ) {
        // One rule drives every size: active picks PRIMARY with a ulisse icon, and inactive picks
        // DEFAULT with a primary icon. Modifier, enabled and isLoading are not passed, so a toggle
        // is always enabled and never loading.
        when (buttonType) {
            // onClick reports the isActive value this call was composed with, not a flipped one.
            // Tapping an active button calls onClick(true), and the caller works out the new
            // state.
            ButtonType.DEFAULT -> GetButtonFromStyle(
                style = if (isActive) ButtonStyle.PRIMARY else ButtonStyle.DEFAULT,
                text = text,
                icon = icon,
                iconColor = if (isActive) DSTheme.colors.ulisse else DSTheme.colors.primary,
                useAlpha = useAlpha,
                onClick = { onClick(isActive) }
            )

            // Inactive micro toggles get ButtonMicroDefault (primaryLight, space32 high,
            // Label.Micro), while active ones get ButtonMicroPrimary (space44 high, Label.Button).
            // The button's height therefore changes when the state flips.
            ButtonType.MICRO -> GetButtonMicroFromStyle(
                style = if (isActive) ButtonStyle.PRIMARY else ButtonStyle.DEFAULT,
                text = text,
                icon = icon,
                iconColor = if (isActive) DSTheme.colors.ulisse else DSTheme.colors.primary,
                useAlpha = useAlpha,
                onClick = { onClick(isActive) }
            )

            // In the compact family, ButtonCompactPrimary sets height space32, while
            // ButtonCompactDefault leaves the space44 default, so active and inactive toggles
            // differ in height here too.
            ButtonType.COMPACT -> GetButtonCompactFromStyle(
                style = if (isActive) ButtonStyle.PRIMARY else ButtonStyle.DEFAULT,
                text = text,
                icon = icon,
                iconColor = if (isActive) DSTheme.colors.ulisse else DSTheme.colors.primary,
                useAlpha = useAlpha,
                onClick = { onClick(isActive) }
            )
        }
    }

}

// endregion

private val widthInButton = Pair(defaultSpacing.space240, defaultSpacing.space660)
/**
 * Minimum and maximum width for the compact and micro families, applied through widthIn in
 * ButtonDS. Like widthInButton, it is a top-level val evaluated once from defaultSpacing, not read
 * from DSTheme during composition.
 */
private val widthInButtonCompact = Pair(defaultSpacing.space80, defaultSpacing.space290)

/**
 * Renders one GridButtonSmall with the chip text "100" under the default palette.
 */
@Composable
fun IconButtonMicroPreview() {
    // Every preview wraps its content in ComposeDesignTheme with
    // DSColorsBuilderImpl(defaultUrbiPalette), so the DSTheme reads inside happen within that
    // theme.
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        GridButtonSmall(
            icon = R.drawable.ic_gas,
            text = "Gasolinera",
            textCip = "100",
            textColorLabel = DSTheme.colors.uma
        )
    }
}

/**
 * Shows IconButtonDS directly in two rows of six, mixing sizes, background colours and one
 * disabled case. Each trailing empty lambda is the onClick.
 */
@Composable
fun IconButtonPreview() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        Column(
            modifier = Modifier
                .padding(DSTheme.spacing.space8),
            verticalArrangement = Arrangement.spacedBy(DSTheme.spacing.space6)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(DSTheme.spacing.space6)) {
                // space44 equals IconButtonDS's default size, so this button is the same size as
                // the others in the row.
                IconButtonDS(icon = R.drawable.ic_gps, size = DSTheme.spacing.space44) {
                }
                IconButtonDS(icon = R.drawable.ic_bin, color = DSTheme.colors.error) {
                }
                IconButtonDS(icon = R.drawable.ic_bin, color = DSTheme.colors.warning) {
                }
                // The disabled case draws an ursula circle with a ulisse icon, whatever colour was
                // set.
                IconButtonDS(icon = R.drawable.ic_car, enabled = false) {
                }
                IconButtonDS(icon = R.drawable.ic_lock) {
                }
                IconButtonDS(icon = R.drawable.ic_share) {
                }
            }

            Row(horizontalArrangement = Arrangement.spacedBy(DSTheme.spacing.space6)) {
                IconButtonDS(icon = R.drawable.ic_list, size = DSTheme.spacing.space44) {
                }
                IconButtonDS(icon = R.drawable.ic_star_v2) {
                }
                IconButtonDS(icon = R.drawable.ic_email, color = DSTheme.colors.error) {
                }
                IconButtonDS(icon = R.drawable.ic_icon_copy, color = DSTheme.colors.brand) {
                }

                IconButtonDS(icon = R.drawable.ic_gear, color = DSTheme.colors.brand) {
                }

                IconButtonDS(icon = R.drawable.ic_gosend) {
                }
            }
        }
    }
}

/**
 * Round icon button shared by every icon variant. A circular Surface carries the elevation shadow;
 * inside it, a Material IconButton clipped to a circle paints the background at the given size and
 * handles the click. The Surface is given no colour, so the visible fill is the IconButton's
 * background.
 */
@Composable
fun IconButtonDS(
    @DrawableRes icon: Int,
    enabled: Boolean = true,
    color: Color = DSTheme.colors.brand,
    @ColorInt iconTint: Color = DSTheme.colors.ulisse,
    modifier: Modifier = Modifier,
    size: Dp = DSTheme.spacing.space44,
    elevation: Dp = DSTheme.spacing.space4,
    onClick: () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        elevation = elevation,
    ) {
        // Disabled buttons ignore color and use ursula. IconButtonDSMicroError with enabled =
        // false, for example, shows ursula with a ulisse icon and no error colour at all.
        val bgColor = if (enabled) color else DSTheme.colors.ursula
        // IconButton's own enabled flag stops onClick from firing while disabled, so this wrapper
        // adds no separate guard.
        IconButton(
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(color = bgColor),
        ) {
            // The tint switches to ulisse when disabled, matching the disabled label colour in
            // ButtonDS.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null, // decorative element
                tint = if (enabled) iconTint else DSTheme.colors.ulisse,
            )
        }
    }
}

/**
 * Passes every argument through to GridButtonDs unchanged, leaving sizeBox at its space60 default.
 */
@Composable
fun GridButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    enabled: Boolean = true,
    iconTintEnable: Color = DSTheme.colors.ulisse,
    iconTintDisable: Color = DSTheme.colors.ughina,
    bgColor: Color = DSTheme.colors.primary,
    text: String,
    textCip: String? = null,
    textColorLabel: Color = DSTheme.colors.uma,
    bgChip: Color = DSTheme.colors.blackUrbi
) {
    GridButtonDs(
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        iconTintEnable = iconTintEnable,
        iconTintDisable = iconTintDisable,
        bgColor = bgColor,
        text = text,
        textCip = textCip,
        textColorLabel = textColorLabel,
        bgChip = bgChip
    )
}
/**
 * Same pass-through as GridButton, but with sizeBox = space40, the image's own size. The Box is
 * then no larger than the image, and the bottom-aligned chip is drawn over it.
 */
@Composable
fun GridButtonSmall(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    enabled: Boolean = true,
    iconTintEnable: Color = DSTheme.colors.ulisse,
    iconTintDisable: Color = DSTheme.colors.ughina,
    bgColor: Color = DSTheme.colors.primary,
    text: String,
    textCip: String? = null,
    textColorLabel: Color = DSTheme.colors.uma,
    bgChip: Color = DSTheme.colors.blackUrbi
) {
    GridButtonDs(
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        iconTintEnable = iconTintEnable,
        iconTintDisable = iconTintDisable,
        bgColor = bgColor,
        text = text,
        textCip = textCip,
        textColorLabel = textColorLabel,
        bgChip = bgChip,
        sizeBox = DSTheme.spacing.space40
    )
}
/**
 * Icon tile: a circular, tinted image with an optional chip, and a centred label beneath. The
 * enabled flag only chooses between the two tint colours.
 */
@Composable
fun GridButtonDs(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    enabled: Boolean = true,
    iconTintEnable: Color = DSTheme.colors.ulisse,
    iconTintDisable: Color = DSTheme.colors.ughina,
    bgColor: Color = DSTheme.colors.primary,
    text: String,
    textCip: String? = null,
    textColorLabel: Color = DSTheme.colors.uma,
    bgChip: Color = DSTheme.colors.blackUrbi,
    sizeBox: Dp = DSTheme.spacing.space60,
) {

    // The outer column aligns to start, so the fixed-width inner column and the label sit at the
    // start of whatever width the caller gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed space96 column centres the icon box horizontally, whatever sizeBox is.
        Column(
            modifier = Modifier.width(DSTheme.spacing.space96),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // sizeBox sets the area the chip is aligned within; the image itself is always
            // space40.
            Box(
                modifier = Modifier.size(sizeBox),
                contentAlignment = Alignment.Center
            ) {
                // The circle-shaped Surface clips the image, so bgColor shows as a round disc
                // behind the tinted icon.
                Surface(
                    shape = CircleShape,
                ) {
                    // ColorFilter.tint recolours every opaque pixel of the drawable, so a
                    // multi-coloured icon becomes a single colour: iconTintEnable or
                    // iconTintDisable.
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "",
                        modifier = Modifier
                            .background(color = bgColor)
                            .size(DSTheme.spacing.space40),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(
                            if (enabled) iconTintEnable else iconTintDisable
                        )
                    )
                }
                // The chip is composed only when textCip is non-null.
                textCip?.let {
                    // Declared after the Surface inside the Box, so it draws on top, pinned to the
                    // bottom centre at space60 wide.
                    Chip.Custom(
                        modifier = Modifier.align(Alignment.BottomCenter)
                            .width(DSTheme.spacing.space60),
                        it,
                        bgColor = bgChip
                    )
                }
            }
        }

        // Label with space4 top padding and centred text, coloured by textColorLabel whether or
        // not the tile is enabled.
        Label.Small(
            modifier = Modifier.padding(top = DSTheme.spacing.space4),
            text = text,
            color = textColorLabel,
            2,
            textAlign = TextAlign.Center
        )
    }

}

/**
 * Extension on Button that maps an IconButtonType to a compact icon button. Five types reuse the
 * Button variants, SecondaryDarkGrey builds its own call, and Text draws nothing.
 */
@Composable
fun Button.GetIconButtonCompactFromType(
    modifier: Modifier = Modifier,
    iconButtonType: IconButtonType,
    @DrawableRes icon: Int,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Exhaustive when over the seven IconButtonType values, so a new type must be handled here.
    when (iconButtonType) {
        IconButtonType.Primary -> {
            Button.IconButtonDSCompactPrimary(
                icon = icon,
                enabled = enabled,
                modifier = modifier,
                onClick = onClick,
            )
        }

        IconButtonType.Secondary -> {
            Button.IconButtonDSCompactSecondary(
                icon = icon,
                enabled = enabled,
                modifier = modifier,
                onClick = onClick,
            )
        }

        IconButtonType.Default -> {
            Button.IconButtonDSCompactDefault(
                icon = icon,
                enabled = enabled,
                modifier = modifier,
                onClick = onClick,
            )
        }

        IconButtonType.Brand -> {
            Button.IconButtonDSCompactBrand(
                icon = icon,
                enabled = enabled,
                modifier = modifier,
                onClick = onClick,
            )
        }

        IconButtonType.Error -> {
            Button.IconButtonDSCompactError(
                icon = icon,
                enabled = enabled,
                modifier = modifier,
                onClick = onClick,
            )
        }

        IconButtonType.SecondaryDarkGrey -> {
            // Like IconButtonDSCompactSecondary, but tinted uto: transparent background, space20
            // size, zero elevation and positional onClick.
            IconButtonDS(icon, enabled, DSTheme.colors.transparent, DSTheme.colors.uto, modifier, DSTheme.spacing.space20, 0.dp, onClick)
        }

        // Text renders nothing, so the caller's slot stays empty and onClick is never wired to
        // anything.
        IconButtonType.Text -> {}
    }
}

/**
 * Returns space52, the height SquaredButton applies to its Surface.
 */
@Composable
fun getSquareButtonHeight() = DSTheme.spacing.space52

/**
 * This Composable function creates a square button to be used
 * with an icon displayed to the left of the text.
 * By default, the button's height will be set to [getSquareButtonHeight]
 * and the width will fill the maximum available.
 *
 * @param icon the icon to be displayed. Use `R.drawable.$drawableName` to use a custom icon
 * from the app's resources.
 * @param text the button text.
 *
 * @param textColor the button text color.
 * @param bgColor the button background Color.
 * @param startColor the icon background Color. this is referring to the background Color
 * of the icon displayed on the left of the text.
 *
 * @param disabled whether this button is disabled or not.
 * @param textAddOn optional. Adds an informative text on the top start corner of the button. This could be used
 * to create tips or custom labels on your own. By default is null.
 */
@Composable
fun SquaredButton(
    modifier: Modifier = Modifier,
    icon: Int,
    text: String,
    textColor: Color = DSTheme.colors.uma,
    bgColor: Color = DSTheme.colors.primaryLight,
    startColor: Color = DSTheme.colors.primaryLight,
    disabled: Boolean = false,
    textAddOn: String? = null
) {
    // The outer Box takes a plain Modifier; the caller's modifier goes to the inner Surface. The
    // add-on tag is therefore placed against this Box, at its default top start.
    Box(modifier = Modifier) {
        // height and fillMaxWidth come before .then(modifier), so they are applied earlier in the
        // chain than anything the caller adds.
        Surface(
            modifier = Modifier
                .height(getSquareButtonHeight())
                .fillMaxWidth()
                .then(modifier),
            shape = RoundedCornerShape(DSTheme.spacing.space10),
            color = bgColor
        ) {
            // Spacing values used inside the constraint blocks are read here, in composable scope,
            // because the constrainAs and linkTo lambdas are plain, non-composable blocks.
            val space6 = DSTheme.spacing.space6
            val space4 = DSTheme.spacing.space4
            val space8 = DSTheme.spacing.space8
            ConstraintLayout {
                // Three references name the icon box, the icon and the label for the constraint
                // blocks below.
                val (buttonText, buttonIcon, buttonIconBox) = createRefs()
                Box(
                    modifier = Modifier
                        .constrainAs(buttonIconBox) {
                            // Linked to all four parent edges with startMargin space8 and a
                            // vertical bias of 0.5, which centres the box vertically. The rounded
                            // shape given to background rounds only its fill.
                            linkTo(
                                start = parent.start,
                                end = parent.end,
                                top = parent.top,
                                bottom = parent.bottom,
                                startMargin = space8,
                                verticalBias = .5f,
                            )
                        }
                        .background(startColor, shape = RoundedCornerShape(space6))
                ) {
                    // The icon is space32 with space4 padding inside, tinted ursula when disabled.
                    // Disabled does not change the label's colour.
                    Image(
                        modifier = Modifier
                            .size(DSTheme.spacing.space32)
                            .padding(space4)
                            .then(with(this@ConstraintLayout) { Modifier.constrainAs(buttonIcon) {
                                linkTo(
                                    start = parent.start,
                                    end = parent.end,
                                    top = parent.top,
                                    bottom = parent.bottom
                                )
                            } }),
                        colorFilter = ColorFilter.tint(if (disabled) DSTheme.colors.ursula else textColor),
                        painter = painterResource(id = icon),
                        contentDescription = null
                    )
                }

                // padding is applied after constrainAs, so the space48 start inset lies inside the
                // label's constrained bounds.
                Label.Button(
                    modifier = Modifier
                        .wrapContentWidth()
                        .constrainAs(buttonText) {
                            linkTo(
                                start = parent.start,
                                end = parent.end,
                                top = parent.top,
                                bottom = parent.bottom
                            )
                        }
                        .padding(start = DSTheme.spacing.space48),
                    text = text,
                    color = textColor
                )
            }
        }
        // The tag is drawn after the Surface, so it sits on top at the Box's top start. Its top
        // end corner is left square.
        textAddOn?.let {
            Surface(
                shape = RoundedCornerShape(
                    topStart = DSTheme.spacing.space20,
                    bottomStart = DSTheme.spacing.space20,
                    bottomEnd = DSTheme.spacing.space20
                ),
                color = DSTheme.colors.brand
            ) {
                // Label.Micro in ulisse on brand, with horizontal space10 padding only.
                Label.Micro(
                    modifier = Modifier.padding(start = DSTheme.spacing.space10, end = DSTheme.spacing.space10),
                    text = it,
                    color = DSTheme.colors.ulisse
                )
            }
        }
    }
}

/**
 * Five SquaredButton samples on a blackUrbi column: with and without textAddOn, two disabled, and
 * one given a space400 width through modifier.
 */
@Composable
fun SquaredButtonPreview() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        Column(
            modifier = Modifier
                .background(DSTheme.colors.blackUrbi)
        ) {
            SquaredButton(
                icon = R.drawable.ic_mark,
                text = "Sample Place",
                textColor = DSTheme.colors.ulisse,
                bgColor = DSTheme.colors.primary,
                startColor = DSTheme.colors.primary
            )
            SquaredButton(
                icon = R.drawable.ic_clock,
                text = "Squared Button with Add-On",
                textColor = DSTheme.colors.uma,
                bgColor = DSTheme.colors.blackUrbiV2,
                startColor = DSTheme.colors.black,
                textAddOn = "NEW"
            )

            SquaredButton(
                icon = R.drawable.ic_clock,
                text = "Squared Button with Add-On",
                textColor = DSTheme.colors.ulisse,
                bgColor = DSTheme.colors.primary,
                startColor = DSTheme.colors.primaryLightLight,
                textAddOn = "ADD-ON",
                disabled = true
            )

            SquaredButton(
                icon = R.drawable.ic_clock,
                text = "Squared Button without Add-On",
                textColor = DSTheme.colors.uma,
                bgColor = DSTheme.colors.blackUrbiV2,
                startColor = DSTheme.colors.blackUrbi
            )

            SquaredButton(
                icon = R.drawable.ic_clock,
                text = "Squared Button with Add-On",
                modifier = Modifier.width(DSTheme.spacing.space400),
                textColor = DSTheme.colors.ulisse,
                bgColor = DSTheme.colors.primary,
                startColor = DSTheme.colors.primaryLightLight,
                textAddOn = "ADD-ON",
                disabled = true
            )

        }
    }
}

/**
 * ButtonDS samples: with and without an icon, transparent backgrounds, heights space40 and
 * space52, the micro label and the loading state.
 */
@Composable
fun ButtonDSPreview() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        Column(
            modifier = Modifier
                .padding(DSTheme.spacing.space8)
        ) {
            // sizeIcon is set but no icon is given, so it has no effect on this sample.
            ButtonDS(
                text = "Continue",
                sizeIcon = DSTheme.spacing.space24,
                color = DSTheme.colors.brand,
                labelMicro = true,
                onClick = {}
            )

            ButtonDS(text = "Continue", color = DSTheme.colors.brand, icon = R.drawable.ic_check_ok) {
            }
            ButtonDS(text = "Continue", color = Color.Transparent, icon = R.drawable.ic_check_ok) {
            }

            // iconColor is set without an icon. The tint is used only when icon is non-null, so
            // this renders as a plain transparent button.
            ButtonDS(text = "Continue", color = Color.Transparent, iconColor = Color.Transparent) {
            }
            ButtonDS(text = "Continue", height = DSTheme.spacing.space40) {
            }

            ButtonDS(
                text = "Continue",
                height = DSTheme.spacing.space52,
            ) {
            }

            ButtonDS(
                text = "Continue",
                labelMicro = true,
                color = DSTheme.colors.brandLighter,
                textColor = DSTheme.colors.uma,
            ) {
            }
            // isLoading replaces the label with a progress bar and blocks taps.
            ButtonDS(
                text = "Continue",
                isLoading = true,
            ) {
            }


        }
    }
}



/**
 * Compact label buttons in enabled and disabled pairs, two rows of compact icon buttons, then
 * ButtonDSCompactSelect in selected, unselected, with-icon, without-icon and disabled states.
 */
@Composable
fun ButtonDSCompactPreview() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        Column(
            modifier = Modifier
                .padding(DSTheme.spacing.space8)
        ) {
            // The first compact button shows an icon beside its label.
            Button.ButtonCompactPrimary(text = "Primary", icon = R.drawable.ic_mark, onClick = {})

            Button.ButtonCompactPrimary(text = "Primary", modifier = Modifier.padding(vertical = DSTheme.spacing.space6), enabled = false) {

            }

            Button.ButtonCompactSecondary(text = "Secondary", modifier = Modifier.padding(vertical = DSTheme.spacing.space6), onClick = {})

            Button.ButtonCompactSecondary(
                text = "Secondary",
                modifier = Modifier.padding(vertical = DSTheme.spacing.space6),
                enabled = false
            ) {

            }

            Button.ButtonCompactDefault(text = "Default", modifier = Modifier.padding(vertical = DSTheme.spacing.space6), onClick = {})

            Button.ButtonCompactDefault(
                text = "Default",
                modifier = Modifier.padding(vertical = DSTheme.spacing.space6),
                enabled = false
            ) {

            }

            Button.ButtonCompactBrand(text = "Brand", modifier = Modifier.padding(vertical = DSTheme.spacing.space6), onClick = {})

            Button.ButtonCompactBrand(text = "Brand", modifier = Modifier.padding(vertical = DSTheme.spacing.space6), enabled = false) {

            }

            // ButtonDSCompactError is top-level, not a member of Button, so it is called without
            // the prefix.
            ButtonDSCompactError(text = "Error", modifier = Modifier.padding(vertical = DSTheme.spacing.space6), onClick = {})

            ButtonDSCompactError(text = "Error", modifier = Modifier.padding(vertical = DSTheme.spacing.space6), enabled = false) {

            }

            Row(horizontalArrangement = Arrangement.spacedBy(DSTheme.spacing.space6)) {
                Button.IconButtonDSCompactPrimary(icon = R.drawable.ic_mark, modifier = Modifier) {
                }
                Button.IconButtonDSCompactDefault(icon = R.drawable.ic_mark) {
                }
                // The error icon button is disabled in both rows.
                Button.IconButtonDSCompactError(icon = R.drawable.ic_mark, enabled = false) {
                }
                Button.IconButtonDSCompactSecondary(icon = R.drawable.ic_mark) {
                }
                Button.IconButtonDSCompactBrand(icon = R.drawable.ic_mark) {
                }
            }

            Row(
                modifier = Modifier.padding(vertical = DSTheme.spacing.space6),
                horizontalArrangement = Arrangement.spacedBy(DSTheme.spacing.space6)
            ) {
                Button.IconButtonDSCompactPrimary(icon = R.drawable.ic_mark, enabled = false) {
                }
                Button.IconButtonDSCompactDefault(icon = R.drawable.ic_mark, enabled = false) {
                }
                Button.IconButtonDSCompactError(icon = R.drawable.ic_mark, enabled = false) {
                }
                Button.IconButtonDSCompactSecondary(icon = R.drawable.ic_mark, enabled = false) {
                }
                Button.IconButtonDSCompactBrand(icon = R.drawable.ic_mark, enabled = false) {
                }
            }


            ButtonDSCompactSelect(
                modifier = Modifier.padding(vertical = DSTheme.spacing.space6),
                text = "ButtonDSCompactSelect",
                trailingIcon = R.drawable.ic_arrow_right,
                selected = true
            ) {

            }

            ButtonDSCompactSelect(
                modifier = Modifier.padding(vertical = DSTheme.spacing.space6),
                text = "ButtonDSCompactSelect",
                trailingIcon = R.drawable.ic_arrow_right,
                selected = false
            ) {

            }

            ButtonDSCompactSelect(
                modifier = Modifier.padding(vertical = DSTheme.spacing.space6),
                text = "ButtonDSCompactSelect",
                selected = true
            ) {

            }
            ButtonDSCompactSelect(
                modifier = Modifier.padding(vertical = DSTheme.spacing.space6),
                text = "ButtonDSCompactSelect",
                selected = false
            ) {

            }
            // Disabled overrides selected: the background becomes ursula and the text ulisse,
            // whatever the selection.
            ButtonDSCompactSelect(
                modifier = Modifier.padding(vertical = DSTheme.spacing.space6),
                text = "ButtonDSCompactSelect",
                selected = true,
                enabled = false
            ) {
            }
        }
    }
}

/**
 * Two rows of GridButton: first with the chips "100" and "Soon", then one enabled and one disabled
 * tile without chips.
 */
@Composable
fun GridButtonDSPreview() {
    ComposeDesignTheme(colorsBuilder = DSColorsBuilderImpl(defaultUrbiPalette)) {
        Column(modifier = Modifier.padding(DSTheme.spacing.space8)) {
            Row {
                GridButton(
                    icon = R.drawable.ic_gas,
                    text = "Gasolina",
                    textCip = "100",
                    textColorLabel = DSTheme.colors.uma
                )
                UrbiSpacers.horizontal.Spacer16()
                GridButton(
                    icon = R.drawable.ic_contactless,
                    text = "Delivery",
                    textCip = "Soon",
                    textColorLabel = DSTheme.colors.uma
                )
            }
            UrbiSpacers.vertical.Spacer24()
            Row {
                GridButton(
                    icon = R.drawable.ic_contactless,
                    text = "Delivery enabled",
                    enabled = true,
                    textColorLabel = DSTheme.colors.uma
                )
                UrbiSpacers.horizontal.Spacer16()
                GridButton(
                    icon = R.drawable.ic_contactless,
                    text = "Delivery disabled",
                    textColorLabel = DSTheme.colors.uma,
                    enabled = false
                )
            }
        }
    }
}

/**
 * Public accessors for the private width ranges; each returns the same Pair instance on every
 * call.
 */
fun getWidthInButton(): Pair<Dp, Dp> {
    return widthInButton
}

fun getWidthInButtonCompact(): Pair<Dp, Dp> {
    return widthInButtonCompact
}

/**
 * Shared renderer for every labelled button. A Surface adds height, width range, alpha and a tap
 * detector on top of the caller's modifier. A centred Row then shows either a progress bar, or an
 * optional icon followed by a label. Disabled buttons use ursula behind ulisse text, whatever
 * color and textColor say, but iconColor is still applied.
 */
@Composable
fun ButtonDS(
    text: String,
    color: Color = DSTheme.colors.brand,
    enabled: Boolean = true,
    height: Dp = DSTheme.spacing.space44,
    widthIn: Pair<Dp, Dp> = widthInButton,
    textColor: Color = DSTheme.colors.ulisse,
    padding: Dp = DSTheme.spacing.space20,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
    corner: Dp = DSTheme.spacing.space40,
    elevation: Dp = DSTheme.spacing.space2,
    sizeIcon: Dp = DSTheme.spacing.space20,
    @DrawableRes icon: Int? = null,
    iconColor: Color? = null,
    labelMicro: Boolean = false,
    useAlpha: Boolean = true,
    onClick: () -> Unit
) {
    // One radius for all four corners. The variants in this object pass space32 only for the micro
    // primary, brand and primaryLight buttons; the rest use the space40 default.
    val coroutineShape = RoundedCornerShape(corner)
    // Press-feedback state, remembered per button: 1.0 is fully opaque, and 0.4 applies while a
    // press is held. It is a Double, so it is converted with toFloat for the alpha modifier.
    val alphaState = remember { mutableStateOf(1.0) }
    val bgColor = if (enabled) {
        color
    } else {
        DSTheme.colors.ursula
    }
    // The caller's modifier comes first, so its padding or size is applied outside the height,
    // width range and alpha set here. Taps go through raw pointerInput, which adds no ripple and
    // no click semantics.
    Surface(
        modifier = modifier
            .height(height)
            .widthIn(widthIn.first, widthIn.second)
            .alpha(alphaState.value.toFloat())
            .pointerInput(
                isLoading,
                enabled,
                useAlpha,
                onClick,
                // Use a single pointerInput for all tap-related actions
                block = remember<suspend PointerInputScope.() -> Unit>(enabled, isLoading, useAlpha, alphaState, onClick) {
                    {
                        // detectTapGestures runs in the pointerInput coroutine, which restarts
                        // whenever isLoading, enabled, useAlpha or onClick changes, so the checks
                        // below see current values. The remembered block is keyed on the same
                        // values plus alphaState.
                        detectTapGestures(
                            onPress = {
                                if (enabled && !isLoading && useAlpha) {
                                    // Dims only an enabled, idle button with useAlpha on. With
                                    // useAlpha false the button shows no press feedback, but onTap
                                    // still fires.
                                    alphaState.value = 0.4
                                    // Suspends until the pointer lifts or the gesture is
                                    // cancelled. The alpha is restored in both cases, so a drag
                                    // off the button does not leave it dimmed.
                                    tryAwaitRelease()
                                    alphaState.value = 1.0
                                }
                            },
                            onTap = {
                                if (enabled && !isLoading) {
                                    // Order for a normal tap: onPress sets 0.4, release restores
                                    // 1.0, then onTap sets 1.0 again and calls onClick. A disabled
                                    // or loading button skips both steps.
                                    alphaState.value = 1.0
                                    onClick()
                                }
                            }
                        )
                    }
                }
            ),
        shape = coroutineShape,
        color = bgColor,
        elevation = elevation
    ) {
        // padding sets only the side insets; vertical placement comes from CenterVertically within
        // the fixed height.
        Row(
            modifier = Modifier.padding(start = padding, end = padding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isLoading) {
                // While loading, the bar is as wide as widthIn's minimum and drawn in textColor.
                // The icon and label are not composed at all.
                LinearProgressIndicator(
                    modifier = Modifier.width(widthIn.first),
                    color = textColor
                )
            } else {
                icon?.let {
                    // Without iconColor, the tint falls back to the ambient content colour at the
                    // ambient alpha. The icon then follows the colour the Surface provides, not
                    // textColor.
                    Icon(
                        modifier = Modifier.size(sizeIcon),
                        painter = painterResource(id = it),
                        contentDescription = "design_content",
                        tint = iconColor ?: LocalContentColor.current.copy(LocalContentAlpha.current)
                    )
                    // Spacer4 sits only between an icon and the label; without an icon, the label
                    // starts right at the side padding.
                    UrbiSpacers.horizontal.Spacer4()
                }
                // labelMicro switches to Label.Micro, and the disabled-colour rule is the same for
                // both label styles.
                if (labelMicro) {
                    Label.Micro(text = text, color = if (enabled) textColor else DSTheme.colors.ulisse)
                } else {
                    Label.Button(text = text, color = if (enabled) textColor else DSTheme.colors.ulisse)
                }
            }
        }
    }
}

/**
 * Variants consumed by GetIconButtonCompactFromType, where Text renders nothing and
 * SecondaryDarkGrey is the only one without a named Button function.
 */
enum class IconButtonType {
    Primary, Default, Error, Secondary, Text, Brand, SecondaryDarkGrey
}

/**
 * Compact button on the error colour, sized like the other compact buttons.
 */
@Composable
fun ButtonDSCompactError(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit = {}) =
    ButtonDS(text = text, color = DSTheme.colors.error, enabled = enabled, height = DSTheme.spacing.space32, widthIn = widthInButtonCompact, modifier = modifier, onClick = onClick)

/**
 * Compact choice button: filled with the brand colour while selected, outlined in ulisse
 * otherwise, with an optional trailing icon.
 */
@Composable
fun ButtonDSCompactSelect(text: String, selected: Boolean, modifier: Modifier = Modifier, @DrawableRes trailingIcon: Int? = null, enabled: Boolean = true, onClick: () -> Unit = {}) =
    ButtonDS(
        text = text,
        color = if (selected) DSTheme.colors.brand else DSTheme.colors.ulisse,
        textColor = if (selected) DSTheme.colors.ulisse else DSTheme.colors.primary,
        enabled = enabled,
        height = DSTheme.spacing.space32,
        widthIn = widthInButtonCompact,
        icon = trailingIcon,
        modifier = modifier,
        onClick = onClick
    )
