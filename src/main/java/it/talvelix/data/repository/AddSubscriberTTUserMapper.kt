/*
 * Unwraps a saved-user response into the user it carries and discards the wrapper.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.SavedUser
import it.talvelix.data.model.SavedUserResponse

object AddSubscriberTTUserMapper : (SavedUserResponse) -> SavedUser {
    override operator fun invoke(response: SavedUserResponse) =
        response.user
}
