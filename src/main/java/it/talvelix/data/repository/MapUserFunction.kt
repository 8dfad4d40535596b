/*
 * Passes a saved user response through DraleliaRepository.mapUser and returns whatever that
 * mapping produces.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.SavedUserResponse

internal object MapUserFunction : (SavedUserResponse) -> SavedUserResponse {
    override fun invoke(response: SavedUserResponse): SavedUserResponse =
            DraleliaRepository.mapUser(response)
}
