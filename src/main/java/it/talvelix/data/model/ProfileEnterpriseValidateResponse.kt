/*
 * Pairs a status string with an optional ProfileEnterprise, null by default.
 */
package it.talvelix.data.model

data class ProfileEnterpriseValidateResponse(
    val status : String,
    val vies_validation : ProfileEnterprise? = null
)
