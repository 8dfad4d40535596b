/*
 * Function object that reads a user's braintreeCustomerId field.
 */
package it.talvelix.data.repository

import it.talvelix.models.EAUser

internal object PayPalCustomerIdFunction : (EAUser) -> String {
    override fun invoke(user: EAUser): String = user.braintreeCustomerId
}
