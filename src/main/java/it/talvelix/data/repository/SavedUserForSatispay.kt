/*
 * Unwraps the user from a SavedUserResponse, the same mapping SavedUserFromResponse performs.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.SavedUser
import it.talvelix.data.model.SavedUserResponse

internal object SavedUserForSatispay : (SavedUserResponse) -> SavedUser {
    override fun invoke(t: SavedUserResponse) = t.user
}
