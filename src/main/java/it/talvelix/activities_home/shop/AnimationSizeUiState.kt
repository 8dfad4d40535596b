/*
 * A width and height pair that AnimationDetailUiState uses as an animation's size.
 */
package it.talvelix.activities_home.shop

data class AnimationSizeUiState(
    val width: Int,
    val height: Int
)
