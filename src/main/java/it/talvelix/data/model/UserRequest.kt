/*
 * Holds the optional fields of a user request as one parcelable value; every field defaults to
 * null except tc_accepted, which defaults to true.
 */
package it.talvelix.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the primary constructor, so Mobile, Preferences and
 * BillingAddress must also be types it can write.
 */
@Parcelize
data class UserRequest(
        var gcm_reg_id: String?= null,
        var state: String?= null,
        var firebase_token: String? = null,
        var request_id: String? = null,
        var code: String? = null,
        var mobile: Mobile?= null,
        val registration_partner: String?= null,
        val name: String?= null,
        val surname: String?= null,
        val email: String?= null,
        val profile_img: String? = null,
        val agreement_code: String? = null,
        var referral: String? = null,
        val tc_accepted: Boolean = true,
        val preferences: Preferences?= null,
        val social_number: String? = null,
        val not_social_number: Boolean? = null,
        val billing_address: PaymentAccount.BillingAddress?= null,
        val deep_link_referral_email: String? = null
): Parcelable {
    /**
     * The factory sets only preferences, so tc_accepted still goes out as true.
     */
    companion object {
        /**
         * JvmStatic lets Java call UserRequest.updatePreferencesRequest directly, without going
         * through Companion.
         */
        @JvmStatic
        fun updatePreferencesRequest(preferences: Preferences): UserRequest = UserRequest(preferences = preferences)
    }
}
