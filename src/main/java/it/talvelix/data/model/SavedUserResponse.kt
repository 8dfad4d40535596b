package it.talvelix.data.model

/**
 * Response from API
 */
data class SavedUserResponse(
    val status: String,
    val user: SavedUser
)
