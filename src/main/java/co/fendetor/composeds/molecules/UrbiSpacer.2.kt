package co.fendetor.composeds.molecules

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalSpacer(space: Dp) {
    // Only the height is set, so the spacer adds vertical gap without taking horizontal space.
    Spacer(modifier = Modifier.height(space))
}

@Composable
fun HorizontalSpacer(space: Dp) {
    // Width only, so the gap is horizontal and adds no height.
    Spacer(modifier = Modifier.width(space))
}
