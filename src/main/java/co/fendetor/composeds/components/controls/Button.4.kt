package co.fendetor.composeds.components.controls

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.theme.DSTheme

/**
 * Thin wrappers that fix theme colours, size and border for the shared IconButtonDS and ButtonDS;
 * callers pick a variant instead of passing colours.
 */
object Button {
    // ---- ICON BUTTONS ----
    @Composable
    fun IconButtonDSMicroSecondary(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        // Transparent border plus zero width, so the micro secondary variant draws no visible
        // outline; both are set because the default border width of IconButtonDS is not zero here.
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            borderColor = DSTheme.colors.transparent,
            iconColor = DSTheme.colors.primary,
            modifier = modifier,
            onClick = onClick,
            size = DSTheme.spacing.space32,
            borderWidth = 0.dp
        )
    }

    @Composable
    fun IconButtonDSMicroDefault(
        @DrawableRes icon: Int,
        enabled: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        // Same 32 size as the secondary variant but keeps the default border width with the ulisse
        // colour, which is the only visual difference between the two micro buttons.
        IconButtonDS(
            icon = icon,
            enabled = enabled,
            borderColor = DSTheme.colors.ulisse,
            iconColor = DSTheme.colors.primary,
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
        ButtonDS(
            text = text,
            onClick = onClick,
            color = DSTheme.colors.primary,
            enabled = enabled,
            isLoading = isLoading,
            modifier = modifier,
            borderColor = DSTheme.colors.ulisse,
            icon = icon,
            iconColor = iconColor,
            useAlpha = useAlpha
        )
    }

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
        // Identical to ButtonPrimary except the fill colour is brand instead of primary; keep the
        // two parameter lists in sync.
        ButtonDS(
            text = text,
            onClick = onClick,
            color = DSTheme.colors.brand,
            enabled = enabled,
            isLoading = isLoading,
            modifier = modifier,
            borderColor = DSTheme.colors.ulisse,
            icon = icon,
            iconColor = iconColor,
            useAlpha = useAlpha
        )
    }

}
