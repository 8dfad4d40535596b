package co.fendetor.composeds.components.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme

object Button {
    /**
     * ButtonType picks the size family that ButtonToggleByType delegates to.
     */
    enum class ButtonType {
        DEFAULT, COMPACT, MICRO
    }

    enum class ButtonStyle {
        PRIMARY, BRAND, DEFAULT, SECONDARY, PRIMARY_LIGHT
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
        // Every ButtonStyle has a branch and there is no else, so a new style fails to compile
        // until it gets a micro variant here.
        when (style) {
            // All variants take the same arguments in the same order, positionally, so they must
            // keep the parameter order text, enabled, isLoading, icon, iconColor, useAlpha,
            // modifier, onClick.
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
        // onClick receives the active state as it was when clicked, not the new state; the caller
        // must flip it itself, e.g. an inactive toggle reports false.
        when (buttonType) {
            // Active toggles render PRIMARY with the ulisse icon color; inactive ones render
            // DEFAULT with the primary icon color. enabled and isLoading keep their defaults, so a
            // toggle is never disabled or loading.
            ButtonType.DEFAULT -> GetButtonFromStyle(
                style = if (isActive) ButtonStyle.PRIMARY else ButtonStyle.DEFAULT,
                text = text,
                icon = icon,
                iconColor = if (isActive) DSTheme.colors.ulisse else DSTheme.colors.primary,
                useAlpha = useAlpha,
                onClick = { onClick(isActive) }
            )

            // MICRO and COMPACT use the same style and icon color mapping as DEFAULT, so all three
            // types look alike in each state.
            ButtonType.MICRO -> GetButtonMicroFromStyle(
                style = if (isActive) ButtonStyle.PRIMARY else ButtonStyle.DEFAULT,
                text = text,
                icon = icon,
                iconColor = if (isActive) DSTheme.colors.ulisse else DSTheme.colors.primary,
                useAlpha = useAlpha,
                onClick = { onClick(isActive) }
            )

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
