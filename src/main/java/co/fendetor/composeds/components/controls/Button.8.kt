package co.fendetor.composeds.components.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.theme.DSTheme

object Button {
   /**
    * Each constant maps to exactly one compact composable in GetButtonCompactFromStyle, so the
    * order of constants here has no effect on rendering.
    */
   enum class ButtonStyle {
       PRIMARY,
       BRAND,
       DEFAULT,
       SECONDARY,
       PRIMARY_LIGHT
   }

    /**
     * Modifier comes after the other defaulted parameters, so callers passing it positionally must
     * pass text, enabled, isLoading, icon, iconColor and useAlpha first; named arguments avoid
     * that.
     */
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
        // Transparent background with zero elevation makes this the outline-free text-style
        // variant; only the primary text colour marks it as a button.
        ButtonDS(
            text = text,
            backgroundColor = DSTheme.colors.transparent,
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
        // The when is exhaustive over ButtonStyle with no else branch, so adding a new enum
        // constant fails compilation here until it gets a mapping.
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
}
