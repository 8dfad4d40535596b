/*
 * Holds an animation URL and its width and height as doubles.
 */
package it.talvelix.feature.ticket.ui

data class LottieUiState(
    val url: String,
    val width: Double,
    val height: Double
)
