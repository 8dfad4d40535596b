/*
 * Groups an email flag with payment profiles and an optional payment account.
 */
package it.talvelix.data.model

data class ProfileEnterpriseInfo(
        val email: Boolean,
        val payment_profile: List<ProfileEnterpriseRequest>,
        val payment_account: PaymentAccount? = null)
