package co.fendetor.composeds.components.controls

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import co.fendetor.composeds.theme.DSTheme

/**
 * Each variant only picks colours and border for IconButtonDS; icon, enabled, modifier and onClick
 * pass through unchanged, with onClick defaulting to a no-op.
 */
object Button {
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
            backgroundColor = DSTheme.colors.brand,
            modifier = modifier,
            onClick = onClick
        )
    }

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
            backgroundColor = DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick
        )
    }

    @Composable
    fun IconButtonDSPrimaryLight(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        // The tint is set to primary over the light primary background; Brand and Primary leave
        // tintColor to the IconButtonDS default.
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            backgroundColor = DSTheme.colors.primaryLight,
            tintColor = DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick
        )
    }

    @Composable
    fun IconButtonDSSecondary(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        // Transparent background with a zero border, so only the icon, tinted primary, is drawn.
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            backgroundColor = DSTheme.colors.transparent,
            borderSize = 0.dp,
            tintColor = DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick
        )
    }

    @Composable
    fun IconButtonDSDefault(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        iconColor: Color? = null,
        onClick: () -> Unit = {},
    ) {
        // A null iconColor falls back to the primary colour, so callers override the tint only
        // when they pass one.
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            backgroundColor = DSTheme.colors.ulisse,
            tintColor = iconColor ?: DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick
        )
    }
}
