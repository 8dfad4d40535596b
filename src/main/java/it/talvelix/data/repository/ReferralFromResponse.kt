/*
 * Unwraps the referral from a ReferralResponse, for use as a mapping function.
 */
package it.talvelix.data.repository

import it.talvelix.data.model.Referral
import it.talvelix.data.model.ReferralResponse

private object ReferralFromResponse : (ReferralResponse) -> Referral {
    override fun invoke(r: ReferralResponse) = r.referral
}
