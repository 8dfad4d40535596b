/*
 * Animates a linear-gradient brush over the given colors and passes it to the content lambda,
 * which draws with it, so the gradient keeps sweeping while it is shown.
 */
package co.fendetor.composeds.animation

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun ShimmerEffect(gradient: List<Color>, content: @Composable (Brush) -> Unit) {
    val infiniteTransition = rememberInfiniteTransition()

    val offset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = FastOutLinearInEasing)
        )
    )

    // The gradient starts at the fixed point (200, 200) and ends at (offset, offset), which moves
    // from (0, 0) to (1000, 1000) each second and then jumps back to the start.
    val brush = Brush.linearGradient(
        gradient,
        start = Offset(200f, 200f),
        end = Offset(offset, offset)
    )

    content(brush)
}
