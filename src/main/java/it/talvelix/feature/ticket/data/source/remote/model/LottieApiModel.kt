/*
 * Pairs a Lottie animation URL with its size model, and both fields are required.
 */
package it.talvelix.feature.ticket.data.source.remote.model

data class LottieApiModel(
    val url: String,
    val size: LottieSizeApiModel
)
