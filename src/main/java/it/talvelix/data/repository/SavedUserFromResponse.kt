/*
 * Unwraps the user field of a SavedUserResponse, for use as a mapping function.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.SavedUser
import it.talvelix.data.model.SavedUserResponse

internal object SavedUserFromResponse : (SavedUserResponse) -> SavedUser {
    override fun invoke(t: SavedUserResponse) = t.user
}
