/*
 * Holds whether an animation is animated or loops, its start and stop values, and its size.
 */
package it.talvelix.activities_home.shop

data class AnimationDetailUiState(
    val animated: Boolean,
    val loop: Boolean,
    val start: Int,
    val stop: Int,
    val size: AnimationSizeUiState
)
