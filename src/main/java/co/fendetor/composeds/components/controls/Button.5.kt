package co.fendetor.composeds.components.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import co.fendetor.composeds.theme.DSTheme

/**
 * Themed wrappers around ButtonDS. Every variant forwards its arguments unchanged and fixes only
 * the background, using DSTheme.colors.primary for the text.
 */
object Button {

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
        // Ulisse background. The icon and iconColor values are forwarded as given, so a null
        // iconColor is left for ButtonDS to resolve.
        ButtonDS(
            text = text,
            background = DSTheme.colors.ulisse,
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
        // Same as ButtonDefault except for the primaryLight background. Keep the parameter lists
        // of the variants aligned so callers can swap them.
        ButtonDS(
            text = text,
            background = DSTheme.colors.primaryLight,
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
        // Passes baseHeightDp = 0.dp, which the other two variants leave at the ButtonDS default,
        // with a transparent background. Callers placing this button beside ButtonDefault should
        // not assume the same height.
        ButtonDS(
            text = text,
            background = DSTheme.colors.transparent,
            enabled = enabled,
            textColor = DSTheme.colors.primary,
            isLoading = isLoading,
            modifier = modifier,
            baseHeightDp = 0.dp,
            icon = icon,
            iconColor = iconColor,
            onClick = onClick,
            useAlpha = useAlpha
        )
    }
}
