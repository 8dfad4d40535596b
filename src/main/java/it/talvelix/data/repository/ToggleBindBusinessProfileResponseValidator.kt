/*
 * Checks a profile enterprise response, returning true only when isValidStatusResponse accepts its
 * status field.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.ProfileEnterpriseResponse
import it.talvelix.ui.ext.isValidStatusResponse

internal object ToggleBindBusinessProfileResponseValidator : (ProfileEnterpriseResponse) -> Boolean {
    override fun invoke(response: ProfileEnterpriseResponse): Boolean =
        response.status.isValidStatusResponse()
}
