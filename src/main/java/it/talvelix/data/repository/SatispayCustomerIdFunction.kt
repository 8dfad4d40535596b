/*
 * Function object that reads a user's satispayCustomerId field.
 */
package it.talvelix.data.repository

import it.talvelix.models.EAUser

internal object SatispayCustomerIdFunction : (EAUser) -> String {
    override fun invoke(user: EAUser): String = user.satispayCustomerId
}
