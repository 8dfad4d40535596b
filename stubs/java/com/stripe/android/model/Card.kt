// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): a tokenised card.
package com.stripe.android.model

data class Card(
    val id: String?,
    val last4: String?,
    val brand: CardBrand,
    val expMonth: Int?,
    val expYear: Int?,
    val name: String? = null,
    val addressLine1: String? = null,
    val addressCity: String? = null,
    val addressZip: String? = null,
    val addressState: String? = null,
    val addressCountry: String? = null
)
