/*
 * Draws a bottom navigation bar. A Surface supplies the background color, content color and
 * elevation, and inside it a full-width Row of fixed height lays out the caller's items. The items
 * are spread evenly across the width left after a horizontal inset on each side. The Row is marked
 * as a selectable group, so the items inside it are handled as one group for accessibility.
 */
package co.fendetor.composeds.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val UrbiBottomNavigationDefaultHeight = 56.dp
private val UrbiBottomNavigationDefaultHorizontalPadding = 60.dp

@Composable
fun UrbiBottomNavigation(
    modifier: Modifier = Modifier,
    horizontalPaddingValues: Dp = UrbiBottomNavigationDefaultHorizontalPadding,
    height: Dp = UrbiBottomNavigationDefaultHeight,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = BottomNavigationDefaults.Elevation,
    content: @Composable RowScope.() -> Unit
) {
    Surface(
        modifier,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // Padding comes after height, so the inset narrows the row without changing its 56 dp
        // default height. With the defaults on a 360 dp wide screen, the items share the remaining
        // 240 dp with equal gaps, and they sit at the top of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(horizontal = horizontalPaddingValues)
                .selectableGroup(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
            content = content
        )
    }
}
