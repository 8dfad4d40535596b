package co.fendetor.composeds.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row content
@Composable
fun RowScope.InputLayoutEmptyActions() {
}
