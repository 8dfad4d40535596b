/*
 * Returns a user's id, the same mapping CommesseUserId performs.
 */
package it.talvelix.data.repository

import it.talvelix.models.EAUser

internal object EnterpriseUserId : (EAUser) -> String {
    override fun invoke(user: EAUser) = user.id
}
