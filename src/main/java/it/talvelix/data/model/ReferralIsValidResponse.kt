/*
 * Reports whether a referral lookup found a match, together with a status string.
 */
package it.talvelix.data.model

data class ReferralIsValidResponse(
    val status: String,
    val referral_found: Boolean
)
