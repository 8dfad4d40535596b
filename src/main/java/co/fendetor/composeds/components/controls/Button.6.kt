package co.fendetor.composeds.components.controls

import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme

object Button {

    enum class ButtonStyle {
        PRIMARY,
        BRAND,
        DEFAULT,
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
        // Each ButtonStyle needs its own branch here, so adding an enum entry means adding a
        // branch that picks the composable for it.
        when (style) {
            // Arguments are passed by position, so their order must match the parameter order of
            // the target composable. There, modifier comes fourth, after isLoading, not first as
            // in this function's signature.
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
            ButtonStyle.PRIMARY_LIGHT -> ButtonBrand(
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
     * Unlike the style-selected buttons, this variant fixes its height at space32 and its width at
     * widthInButtonCompact, so callers can't size it through these parameters.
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
        // useAlpha is forwarded as alphaIcon, and the text uses the primary colour on the ulisse
        // background.
        ButtonDS(
            modifier = modifier,
            text = text,
            textColor = DSTheme.colors.primary,
            icon = icon,
            iconColor = iconColor,
            alphaIcon = useAlpha,
            isEnabled = enabled,
            height = DSTheme.spacing.space32,
            background = DSTheme.colors.ulisse,
            widthSize = widthInButtonCompact,
            isLoading = isLoading,
            onClick = onClick,
        )
    }
}
// endregion
