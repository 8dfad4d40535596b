/*
 * Calls updateUser on the given user and returns that same user.
 */
package it.talvelix.data.repository

import it.talvelix.models.EAUser

internal object UpdateRealmUserFunction : (EAUser) -> EAUser {
    override fun invoke(user: EAUser): EAUser = user.apply { this.updateUser() }
}
