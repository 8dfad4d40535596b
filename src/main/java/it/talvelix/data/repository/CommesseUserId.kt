/*
 * Returns a user's id, for use as a mapping function over EAUser.
 */
package it.talvelix.data.repository

import it.talvelix.models.EAUser

internal object CommesseUserId : (EAUser) -> String {
    override fun invoke(user: EAUser) = user.id
}
