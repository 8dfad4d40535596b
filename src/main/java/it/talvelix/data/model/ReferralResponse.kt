/*
 * Pairs a status string with a required Referral; neither field accepts null.
 */
package it.talvelix.data.model

data class ReferralResponse(
    val status: String,
    val referral: Referral
)
