/*
 * Describes one animation by id, type and url, together with its detail settings.
 */
package it.talvelix.activities_home.shop

data class AnimationUiState(
    val id: String,
    val type: String,
    val url: String,
    val detail: AnimationDetailUiState
)
