/*
 * Pulls the PayPal payment account out of the nested info of a Braintree PayPal response.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.BraintreePayPalResponse
import it.talvelix.data.model.PaymentAccount

object AddPayPalMapper : (BraintreePayPalResponse) -> PaymentAccount.Paypal {
    override operator fun invoke(response: BraintreePayPalResponse) =
        response.info.paypal
}
