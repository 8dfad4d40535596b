/*
 * Reduces a referral check response to its referral_found flag as the Boolean result.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.ReferralIsValidResponse

internal object ReferralValidityFunction : (ReferralIsValidResponse) -> Boolean {
    override fun invoke(response: ReferralIsValidResponse): Boolean = response.referral_found
}
