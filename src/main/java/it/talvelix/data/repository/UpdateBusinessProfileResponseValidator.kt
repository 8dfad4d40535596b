/*
 * Validates a profile enterprise response: true when isValidStatusResponse accepts its status,
 * false otherwise.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.ProfileEnterpriseResponse
import it.talvelix.ui.ext.isValidStatusResponse

internal object UpdateBusinessProfileResponseValidator : (ProfileEnterpriseResponse) -> Boolean {
    override fun invoke(response: ProfileEnterpriseResponse): Boolean =
        response.status.isValidStatusResponse()
}
