package co.fendetor.composeds.components.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme

/**
 * Compact button variants that differ only in background and text colour; each forwards every
 * other argument to ButtonDS unchanged, with a shared compact width and space32 horizontal
 * padding.
 */
object Button {

    /**
     * Brand background with ulisse text colour; icon, iconColor and useAlpha are passed through to
     * ButtonDS as given.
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
        backgroundColor = DSTheme.colors.brand,
        textColor = DSTheme.colors.ulisse,
        width = widthInButtonCompact,
        paddingHorizontal = DSTheme.spacing.space32,
        enabled = enabled,
        isLoading = isLoading,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        iconColor = iconColor,
        useAlpha = useAlpha,
    )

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
        backgroundColor = DSTheme.colors.primaryLight,
        textColor = DSTheme.colors.primary,
        width = widthInButtonCompact,
        paddingHorizontal = DSTheme.spacing.space32,
        enabled = enabled,
        isLoading = isLoading,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        iconColor = iconColor,
        useAlpha = useAlpha,
    )

    /**
     * Renders exactly like ButtonCompactPrimaryLight, with the same primaryLight background and
     * primary text, so a colour change to one has to be copied to the other to keep them matching.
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
        backgroundColor = DSTheme.colors.primaryLight,
        textColor = DSTheme.colors.primary,
        width = widthInButtonCompact,
        paddingHorizontal = DSTheme.spacing.space32,
        enabled = enabled,
        isLoading = isLoading,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        iconColor = iconColor,
        useAlpha = useAlpha,
    )


}
