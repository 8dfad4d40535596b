package co.fendetor.composeds.components.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.fendetor.composeds.theme.DSTheme

/**
 * Each variant here only fixes container color, content color and size for IconButtonDS, passing
 * icon, enabled, modifier and onClick through unchanged.
 */
object Button {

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
        // The compact variant uses space20, smaller than the space32 used by every micro variant,
        // so compact and micro differ in size.
        IconButtonDS(
            icon = icon,
            isEnabled = enabled,
            containerColor = DSTheme.colors.ulisse,
            contentColor = DSTheme.colors.primary,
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
        // No contentColor is passed, so the content color comes from IconButtonDS's own default
        // rather than from the theme here.
        IconButtonDS(
            icon = icon,
            isEnabled = enabled,
            containerColor = DSTheme.colors.brand,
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
        // Only the content color differs from the compact default: error on the same ulisse
        // container, at micro size.
        IconButtonDS(
            icon = icon,
            isEnabled = enabled,
            containerColor = DSTheme.colors.ulisse,
            contentColor = DSTheme.colors.error,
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
        // Like the brand variant, this leaves contentColor to IconButtonDS's default, while the
        // light variant below sets it to primary explicitly.
        IconButtonDS(
            icon = icon,
            isEnabled = enabled,
            containerColor = DSTheme.colors.primary,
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
        // Inverts the primary scheme: primaryLight container with primary as the content color.
        IconButtonDS(
            icon = icon,
            isEnabled = enabled,
            size = DSTheme.spacing.space32,
            containerColor = DSTheme.colors.primaryLight,
            contentColor = DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick,
        )
    }

}
