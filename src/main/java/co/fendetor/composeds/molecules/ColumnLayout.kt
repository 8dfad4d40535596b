package co.fendetor.composeds.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme

/**
 * A composable function that represents a column-based layout in a design system.
 * This function provides a layout containing a title, a subtitle, an optional icon and a list of additional icons, all aligned in a column.
 *
 * @param modifier The [Modifier] to be applied to the layout.
 * This modifier can be used to add padding, background color, or other modifications to the layout.
 * @param title The main title of the layout. This is displayed as the most prominent text at the top of the list.
 * @param titleColor The color of the title text.
 * @param subtitle The subtitle of the layout. This text is displayed beneath the title and provides additional context.
 * @param subtitleColor The color of the subtitle text.
 * @param icon An optional icon to display to the left of the subtitle. This could represent a status, category, or other relevant visual indicator.
 * @param icons An optional list of icons to display at the end of the subtitle.
 *
 * Example usage:
 * ```
 * ColumnContent(
 *    modifier = Modifier.padding(16.dp),
 *    title = "Transaction Title",
 *    subtitle = "Detailed description or data",
 *    icon = R.drawable.ic_star,
 *    icons = listOf(R.drawable.ic_heart, R.drawable.ic_bookmark)
 * )
 * ```
 */
@Composable
fun ColumnContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleColor: Color? = null,
    subtitle: String? = null,
    subtitleColor: Color? = null,
    icon: Int? = null,
    icons: List<Int>? = null,
) {
    // Height is fixed at space56 and includes the vertical space8 padding on both sides, so
    // content taller than the remaining space is clipped rather than growing the layout.
    Column(
        modifier = modifier
            .height(DSTheme.spacing.space56)
            .padding(
                vertical = DSTheme.spacing.space8,
                horizontal = DSTheme.spacing.space16
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title and subtitle both fall back to the theme's uto color when no color is passed.
        title?.let {
            Label.Micro(
                text = it,
                color = titleColor ?: DSTheme.colors.uto
            )
        }

        // The 4-unit gap is added only when the row below will show text or the leading icon; with
        // only trailing icons the row follows the title with no gap, and with no title the gap
        // still opens the column.
        if (subtitle != null || icon != null) {
            UrbiSpacers.vertical.Spacer4()
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            icon?.let {
                Icon.SmallIcon(icon = it)
                // The 8-unit gap belongs to the leading icon and is drawn even when subtitle is
                // null.
                UrbiSpacers.horizontal.Spacer8()
            }
            subtitle?.let {
                Label.Title(text = it, color = subtitleColor ?: DSTheme.colors.uto)
            }
            icons?.let {
                for (item in it) {
                    Icon.SmallIcon(icon = item)
                    // Every trailing icon, including the last, is followed by a 12-unit spacer, so
                    // the row always ends with trailing space when icons is non-empty; an empty
                    // list adds nothing.
                    UrbiSpacers.horizontal.Spacer12()
                }
            }
        }
    }
}
