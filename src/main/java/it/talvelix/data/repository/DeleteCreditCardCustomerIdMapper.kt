/*
 * Reduces a user to its stored Stripe customer id string.
 */
package it.talvelix.data.repository

import it.talvelix.models.EAUser

object DeleteCreditCardCustomerIdMapper : (EAUser) -> String {
    override operator fun invoke(user: EAUser) =
            user.stripeCustomerId
}
