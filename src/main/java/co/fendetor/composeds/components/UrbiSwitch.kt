/*
 * Wraps the Material Switch so that its thumb and track both use the design-system primary color
 * when checked, and passes the state, enabled flag and callback through unchanged.
 */
package co.fendetor.composeds.components

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import co.fendetor.composeds.theme.DSTheme

@Composable
fun UrbiSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    // Only the checked colors are overridden, so the unchecked and disabled colors keep their
    // SwitchDefaults values.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = DSTheme.colors.primary,
        checkedTrackColor = DSTheme.colors.primary
    )


    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = colors
    )
}
