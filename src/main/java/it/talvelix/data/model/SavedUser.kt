/*
 * Holds a user record as a data class whose constructor properties are all nullable, so any of
 * them may be absent. The derived hasStripeId walks payment_account, stripe and customer_id with
 * safe calls, so it returns false when any link in that chain is null or the id is empty.
 */
package it.talvelix.data.model

/**
 * referralCode and referral_code are two separate properties, so each is set and read on its own
 * and neither one fills in the other.
 */
data class SavedUser(
        val _id: String?,
        val user_id_hash: String?,
        val creation: Creation?,
        val state: String?,
        val name: String?,
        val surname: String?,
        val email: String?,
        val mobile: Mobile?,
        val preferences: Preferences?,
        val wallet: Wallet?,
        val payment_account: PaymentAccount?,
        val payment_profile: List<Payment>?,
        val partner: List<Partner>?,
        val fee_state: String?,
        val request_list: List<String>?,
        val visited_loc_list: List<String>?,
        val used_fleets: List<String>?,
        val fav_req_list: List<String>?,
        val promo_list: List<Promo>?,
        val stats: Stats?,
        val agreement_codes: List<String>?,
        val last_update: String?,
        val disability: Disability?,
        val fav_addresses: List<Address>?,
        val statistics: Statistics?,
        val referralCode: String?,
        val referral_message: Multilanguage?,
        val referral_code: String?,
        val recents: List<Address>?,
        val disable_edit: Boolean?,
        val business: Business?
) {
    /**
     * True once the server has given the user a Stripe customer id (the Satispay pre-authorization
     * waits for it).
     */
    val hasStripeId: Boolean
        get() = !payment_account?.stripe?.customer_id.isNullOrEmpty()

    /**
     * Unlike every outer field, ended_requests is a non-null Long, so a Statistics instance always
     * carries a count.
     */
    data class Statistics(
            val ended_requests: Long
    )
}
