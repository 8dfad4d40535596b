package co.fendetor.composeds.components.controls

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme

// Micro button composables, each a thin wrapper that picks its colours and
// spacing from the design system and passes them on to the shared ButtonDS composable.
object Button {
    /**
     * All micro variants share a 32 corner, zero left padding, widthInButtonCompact and
     * shouldResidePrimaryPalette = true. Only buttonColor and loadingColor differ. Changing one
     * shared value here without the others makes the variants look inconsistent. icon and
     * iconColor are nullable and passed through unchanged, so ButtonDS decides the no-icon case.
     */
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
        buttonColor = DSTheme.colors.primary,
        loadingColor = DSTheme.colors.ulisse,
        isLoading = isLoading,
        widthIn = widthInButtonCompact,
        leftPadding = DSTheme.spacing.space0,
        icon = icon,
        iconColor = iconColor,
        shouldResidePrimaryPalette = true,
        useAlpha = useAlpha,
        onClick = onClick
    )

    /**
     * Same as ButtonMicroPrimary except the fill is the brand colour. The loading colour stays
     * ulisse, matching the primary variant.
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
        buttonColor = DSTheme.colors.brand,
        loadingColor = DSTheme.colors.ulisse,
        isLoading = isLoading,
        widthIn = widthInButtonCompact,
        leftPadding = DSTheme.spacing.space0,
        icon = icon,
        iconColor = iconColor,
        shouldResidePrimaryPalette = true,
        useAlpha = useAlpha,
        onClick = onClick
    )


    /**
     * Light variant: loading indicator uses primary rather than ulisse, since the button fill is
     * primaryLight. Callers switching fills should recheck this pairing.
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
        buttonColor = DSTheme.colors.primaryLight,
        loadingColor = DSTheme.colors.primary,
        isLoading = isLoading,
        widthIn = widthInButtonCompact,
        leftPadding = DSTheme.spacing.space0,
        icon = icon,
        iconColor = iconColor,
        shouldResidePrimaryPalette = true,
        useAlpha = useAlpha,
        onClick = onClick
    )
}
