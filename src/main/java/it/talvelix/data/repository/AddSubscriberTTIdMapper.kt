/*
 * Reduces a user to its id string, ignoring every other field.
 */
package it.talvelix.data.repository

import it.talvelix.models.EAUser

object AddSubscriberTTIdMapper : (EAUser) -> String {
    override operator fun invoke(user: EAUser) =
        user.id
}
