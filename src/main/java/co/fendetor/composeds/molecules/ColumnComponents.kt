/*
 * Provides column-style molecules: Labels, IconAndLabel and Icons pass their arguments unchanged
 * to ColumnContent, and differ only in which of its parameters they fill. ColumnLayout places a
 * list of composable slots in a fixed-column lazy grid sized from its row count.
 */
package co.fendetor.composeds.molecules

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.fendetor.composeds.theme.DSTheme

object ColumnComponents {

    @Composable
    fun Labels(
        modifier: Modifier = Modifier,
        title: String,
        titleColor: Color = DSTheme.colors.uto,
        subtitle: String,
        subtitleColor: Color = DSTheme.colors.uto
    ) {
        ColumnContent(
            modifier = modifier,
            title = title,
            titleColor = titleColor,
            subtitle = subtitle,
            subtitleColor = subtitleColor
        )
    }

    /**
     * Unlike Labels, the subtitle here may be null and defaults to none.
     */
    @Composable
    fun IconAndLabel(
        modifier: Modifier = Modifier,
        title: String,
        titleColor: Color = DSTheme.colors.uto,
        subtitle: String? = null,
        subtitleColor: Color = DSTheme.colors.uto,
        icon: Int
    ) {
        ColumnContent(
            modifier = modifier,
            title = title,
            titleColor = titleColor,
            subtitle = subtitle,
            subtitleColor = subtitleColor,
            icon = icon,
        )
    }

    @Composable
    fun Icons(
        modifier: Modifier = Modifier,
        icons: List<Int>
    ) {
        ColumnContent(
            modifier = modifier,
            icons = icons
        )
    }

    /**
     * Columns must be positive, since zero makes the row division throw.
     */
    @Composable
    fun ColumnLayout(
        modifier: Modifier = Modifier,
        columns: Int,
        contentList: List<@Composable () -> Unit>
    ) {
        // Number of rows needed to fit every item, rounding up for a partial last row
        val rows = contentList.size / columns + if (contentList.size % columns > 0) 1 else 0
        // The grid gets an explicit height of space56 per row, so 5 items in 2 columns give rows =
        // 3 and a height of 3 × space56.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = modifier
                .height(DSTheme.spacing.space56 * rows)
                .fillMaxWidth()
        ) {
            // Slots are drawn in list order, filling each row left to right.
            items(contentList) { content ->
                content()
            }
        }
    }
}
