/*
 * Content for an info page: texts, a header image and a required animation, with only type allowed
 * to be null.
 */
package it.talvelix.activities_home.shop

data class InfoPageDetailUiState(
    val id: String,
    val type: String?,
    val animation: AnimationUiState,
    val title: String,
    val message: String,
    val footer: String,
    val button: String,
    val headerImage: String
)
