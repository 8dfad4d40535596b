package co.fendetor.composeds.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.sign

/**
 * Represents a fixed [offset] from the [from] position to the [to] position in pixels after which
 * the settling position of the swipeable will change. This is computed by taking the absolute value
 * of the provided [offset] and using its sign from [to] - [from]
 *
 * @param offset The offset to add to [from] to set the threshold
 */
@ExperimentalMaterialApi
internal data class FixedThreshold(private val offset: Dp) : ThresholdConfig {
    /**
     * With offset 16dp at density 2, from 100 to 0 gives 100 - 32 = 68; equal values give sign 0,
     * so the threshold stays at from.
     */
    override fun Density.computeThreshold(
        fromValue: Float,
        toValue: Float
    ): Float {
        // The sign of to - from points the offset toward the target, whichever way the swipe goes.
        return fromValue + offset.toPx() * sign(toValue - fromValue)
    }
}
