/*
 * Pairs a status string with a non-null ProfileEnterpriseInfo.
 */
package it.talvelix.data.model

data class ProfileEnterpriseResponse(
    val status : String,
    val info : ProfileEnterpriseInfo
)
