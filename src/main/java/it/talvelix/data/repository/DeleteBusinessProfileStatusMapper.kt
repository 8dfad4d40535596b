/*
 * Turns a profile enterprise response into a Boolean by checking its status with
 * isValidStatusResponse.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.ProfileEnterpriseResponse
import it.talvelix.ui.ext.isValidStatusResponse

object DeleteBusinessProfileStatusMapper : (ProfileEnterpriseResponse) -> Boolean {
    override operator fun invoke(response: ProfileEnterpriseResponse) =
            response.status.isValidStatusResponse()
}
