/*
 * Validates a PayPal delete response: true when isValidStatusResponse accepts its status, false
 * otherwise.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.PayPalDeleteResponse
import it.talvelix.ui.ext.isValidStatusResponse

internal object PayPalDeleteResponseValidator : (PayPalDeleteResponse) -> Boolean {
    override fun invoke(response: PayPalDeleteResponse): Boolean =
        response.status.isValidStatusResponse()
}
