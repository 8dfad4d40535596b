/*
 * Draws a circular, tappable toggle one space44 token wide and high, filled with the primary
 * colour when active and ughina otherwise, with an icon or text label centred inside.
 */
package co.fendetor.composeds.molecules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

@Composable
fun IconToggle(
    isActive: Boolean,
    iconResId: Int? = null,
    text: String? = null,
    onTap: (Boolean) -> Unit
) {
    val boxModifier: Modifier = Modifier
        .height(DSTheme.spacing.space44)
        .width(DSTheme.spacing.space44)
        .clip(CircleShape)
    // The toggle keeps no state of its own: a tap passes !isActive to onTap, so the caller must
    // store that value and recompose with it before the colour changes.
    val modifier: Modifier = boxModifier.clickable(
        onClick = { onTap.invoke(!isActive) }
    )
    val color = if (isActive) DSTheme.colors.primary else DSTheme.colors.ughina

    Surface(
        modifier = modifier,
        color = color
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // Shows the icon when one is given, otherwise falls back to the text label
            iconResId?.let {
                // let returns Unit, which is never null, so the label runs only when iconResId is
                // null; if text is also null, an empty label is drawn.
                Icon.BigIcon(
                    modifier = Modifier.align(Alignment.Center),
                    icon = iconResId,
                    color = DSTheme.colors.ulisse
                )
            } ?: Label.Micro(
                text = text ?: "",
                color = DSTheme.colors.ulisse
            )
        }
    }
}
