package co.fendetor.composeds.components.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.fendetor.composeds.theme.DSTheme

// Design-system button variants; the compact icon buttons forward their colours and spacing
// to the shared icon button.
object Button {
    /**
     * All compact variants share space20 padding.
     */
    @Composable
    fun IconButtonDSCompactPrimaryLight(icon: Int, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit = {}) = IconButtonDS(icon, enabled, DSTheme.colors.primaryLight, DSTheme.colors.primary, modifier, DSTheme.spacing.space20, onClick = onClick)

    /**
     * Leaves the second colour unset, so IconButtonDS's default applies; arguments after it must
     * then be named.
     */
    @Composable
    fun IconButtonDSCompactBrand(icon: Int, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit = {}) = IconButtonDS(icon, enabled, DSTheme.colors.brand, modifier = modifier, padding = DSTheme.spacing.space20, onClick = onClick)

    @Composable
    fun IconButtonDSCompactPrimary(icon: Int, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit = {}) = IconButtonDS(icon, enabled, DSTheme.colors.primary, modifier = modifier, padding = DSTheme.spacing.space20, onClick = onClick)

    /**
     * Pairs the ulisse colour with error, passed positionally like PrimaryLight.
     */
    @Composable
    fun IconButtonDSCompactError(icon: Int, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit = {}) = IconButtonDS(icon, enabled, DSTheme.colors.ulisse, DSTheme.colors.error, modifier, DSTheme.spacing.space20, onClick = onClick)

    /**
     * Every argument is positional here, so the order must follow IconButtonDS; this is the only
     * variant that passes a seventh value, 0.dp, with a transparent first colour.
     */
    @Composable
    fun IconButtonDSCompactSecondary(icon: Int, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit = {}) = IconButtonDS(icon, enabled, DSTheme.colors.transparent, DSTheme.colors.primary, modifier, DSTheme.spacing.space20, 0.dp, onClick)
}
