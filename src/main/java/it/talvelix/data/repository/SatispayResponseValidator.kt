/*
 * Validates a Satispay response: true when isValidStatusResponse accepts its status, false
 * otherwise.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.SatispayResponse
import it.talvelix.ui.ext.isValidStatusResponse

internal object SatispayResponseValidator : (SatispayResponse) -> Boolean {
    override fun invoke(response: SatispayResponse): Boolean =
        response.status.isValidStatusResponse()
}
