/*
 * Provides two preset top app bars whose colors come from DSTheme. UrbiTopBarUlisse and
 * UrbiTopBarBrand each fix the background and forward everything else to the internal UrbiTopBar,
 * which builds a Material TopAppBar. The Ulisse bar has a ulisse background, a brand title by
 * default and a brand icon tint; the Brand bar reverses this to a brand background with ulisse
 * title and icon.
 */
package co.fendetor.composeds.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.theme.DSTheme

object TopBar {

    /**
     * Only titleColor can be changed by callers here. iconColor is not passed, so the tint keeps
     * UrbiTopBar's brand default. The left icon shows by default because useIconLeft is true here,
     * while UrbiTopBar defaults it to false.
     */
    @Composable
    fun UrbiTopBarUlisse(
        title: String = "",
        useIconLeft: Boolean = true,
        titleColor: Color = DSTheme.colors.brand,
        iconLeft: ImageVector = Icons.Outlined.ArrowBack,
        onLeftAction: () -> Unit = {},
        actions: @Composable RowScope.() -> Unit = {},
    ) {
        UrbiTopBar(
            title = title,
            useIconLeft = useIconLeft,
            iconLeft = iconLeft,
            titleColor = titleColor,
            backgroundColor = DSTheme.colors.ulisse,
            onLeftAction = onLeftAction,
            actions = actions
        )
    }
    /**
     * Title, icon and background colors are all fixed, so callers can change only the content, the
     * icon and the actions.
     */
    @Composable
    fun UrbiTopBarBrand(
        title: String = "",
        useIconLeft: Boolean = true,
        iconLeft: ImageVector = Icons.Outlined.ArrowBack,
        onLeftAction: () -> Unit = {},
        actions: @Composable RowScope.() -> Unit = {},
    ) {
        UrbiTopBar(
            title = title,
            useIconLeft = useIconLeft,
            iconLeft = iconLeft,
            titleColor = DSTheme.colors.ulisse,
            iconColor = DSTheme.colors.ulisse,
            backgroundColor = DSTheme.colors.brand,
            onLeftAction = onLeftAction,
            actions = actions
        )
    }
    /**
     * Being internal, it can only be called from within this module. Direct callers get no left
     * icon unless they set useIconLeft.
     */
    @Composable
    internal fun UrbiTopBar(
        title: String = "",
        useIconLeft: Boolean = false,
        iconLeft: ImageVector = Icons.Outlined.ArrowBack,
        titleColor: Color = DSTheme.colors.ulisse,
        iconColor: Color = DSTheme.colors.brand,
        backgroundColor: Color = DSTheme.colors.brand,
        onLeftAction: () -> Unit = {},
        actions: @Composable RowScope.() -> Unit = {},
    ) {
        TopAppBar(
            title = {
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        color = titleColor
                    )
                }
            },
            navigationIcon = {
                if (useIconLeft) {
                    // The default onLeftAction is an empty lambda, so the button can be tapped but
                    // does nothing until a caller supplies an action.
                    IconButton(
                        onClick = { onLeftAction() }
                    ) {
                        // The content description is always "Back", even when iconLeft is replaced
                        // with another icon. Tint comes from iconColor, which UrbiTopBarUlisse
                        // leaves at brand and UrbiTopBarBrand sets to ulisse.
                        Icon(
                            imageVector = iconLeft,
                            contentDescription = "Back",
                            tint = iconColor
                        )
                    }
                }
            },
            actions = actions,
            backgroundColor = backgroundColor,
            elevation = 0.dp
        )
    }
}
