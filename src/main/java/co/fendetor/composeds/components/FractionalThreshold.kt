package co.fendetor.composeds.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.util.lerp
import androidx.compose.ui.unit.Density

/**
 * Represents a [fraction] of the total distance from the [from] position to the [to]
 * position in pixels after which the settling position of the swipeable will change.
 *
 * @param fraction The fraction of the distance between [from] and [to].
 *
 * @constructor Create a ThresholdOffset at a percentage of the total distance between two states.
 */
@ExperimentalMaterialApi
data class FractionalThreshold(private val fraction: Float) : ThresholdConfig {
    /**
     * With fraction 0.5, from 0 to 400 gives 200; the fraction is not clamped, so values outside
     * 0..1 land beyond the two positions.
     */
    override fun Density.computeThreshold(
        fromValue: Float,
        toValue: Float
    ): Float {
        return lerp(fromValue, toValue, fraction)
    }
}
