/*
 * Extracts the VIES validation result from an enterprise validate response as a ProfileEnterprise.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.ProfileEnterprise
import it.talvelix.data.model.ProfileEnterpriseValidateResponse

internal object ValidatedEnterprise : (ProfileEnterpriseValidateResponse) -> ProfileEnterprise {
    /**
     * Throws NullPointerException when vies_validation is null, so a missing result fails the call
     * rather than returning null.
     */
    override fun invoke(profileEnterppriseResponse: ProfileEnterpriseValidateResponse) = profileEnterppriseResponse.vies_validation!!
}
