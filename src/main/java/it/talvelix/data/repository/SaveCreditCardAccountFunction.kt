/*
 * Ignores the given user and always returns the payment account that was passed to the
 * constructor.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.PaymentAccount
import it.talvelix.models.EAUser

internal class SaveCreditCardAccountFunction(private val paymentAccount: PaymentAccount) :
    (EAUser) -> PaymentAccount {

    override fun invoke(user: EAUser): PaymentAccount = paymentAccount
}
