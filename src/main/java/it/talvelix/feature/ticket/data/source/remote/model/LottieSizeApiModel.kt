package it.talvelix.feature.ticket.data.source.remote.model

/**
 * Size of the countdown animation as the API gives it; mapped straight into LottieUiState.
 */
data class LottieSizeApiModel(
    val width: Double,
    val height: Double
)
