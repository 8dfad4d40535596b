/*
 * Extracts the info string from a Braintree response, for use as a mapping function.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.BraintreeResponse

internal object BraintreeTokenInfo : (BraintreeResponse) -> String {
    override fun invoke(response: BraintreeResponse) = response.info
}
