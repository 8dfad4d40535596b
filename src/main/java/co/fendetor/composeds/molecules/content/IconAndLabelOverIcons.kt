/*
 * Draws a large icon with a text column to its right, centred vertically in one row. The column
 * stacks a title label above a row of small icons, which are drawn in list order and all share a
 * single tint.
 */
package co.fendetor.composeds.molecules.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.molecules.Icon
import co.fendetor.composeds.molecules.UrbiSpacers
import co.fendetor.composeds.theme.DSTheme

/**
 * contentDescription is passed only to the main icon. The bottom icons are drawn without one.
 */
@Composable
public fun IconAndLabelOverIcons(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    @DrawableRes mainIconRes: Int,
    @DrawableRes bottomIconsResId: List<Int>,
    iconColor: Color? = null,
    bottomIconsColor: Color = DSTheme.colors.ughina,
    contentDescription: String = "design_content"
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon.BigIcon(icon = mainIconRes, color = iconColor, contentDescription = contentDescription)
        // Places a fixed horizontal gap between the large icon and the text column.
        UrbiSpacers.horizontal.Spacer4()
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Label.Title(text = text, color = textColor)
            Row(verticalAlignment = Alignment.Top) {
                // An empty bottomIconsResId leaves this row empty, so only the title is drawn
                // under it.
                for (icon in bottomIconsResId) {
                    Icon.SmallIcon(icon = icon, color = bottomIconsColor)
                }
            }
        }
    }
}
