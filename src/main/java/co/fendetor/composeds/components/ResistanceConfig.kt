package co.fendetor.composeds.components

import kotlin.math.PI
import kotlin.math.sin

/**
 * Slide resistance applied when pulling past the beginning or end, to show that it cannot be pulled any further.
 */
data class ResistanceConfig(
    val basis: Float,
    val factorAtMin: Float = 10f,
    val factorAtMax: Float = 10f,
) {
    fun computeResistance(overflow: Float): Float {
        val factor = if (overflow < 0) factorAtMin else factorAtMax

        // A zero factor turns off resistance on that side and also avoids dividing by zero.
        if (factor == 0f) return 0f

        val normalizedOverflow = (overflow / basis).coerceIn(-1f, 1f)

        // Eases the overflow along a quarter sine wave, reaching its peak at one basis of
        // overflow; with basis 100 and factor 10, resistance never goes above 10.
        val resistanceFactor = sin(normalizedOverflow * PI.toFloat() / 2f)

        return basis / factor * resistanceFactor
    }
}
