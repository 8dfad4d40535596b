/*
 * Function object that maps a user to its id string.
 */
package it.talvelix.data.repository

import it.talvelix.models.EAUser

internal object BusinessProfileIdFunction : (EAUser) -> String {
    override fun invoke(user: EAUser): String = user.id
}
