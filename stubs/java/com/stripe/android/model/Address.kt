// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): a billing address.
package com.stripe.android.model

data class Address(
    val city: String? = null,
    val country: String? = null,
    val line1: String? = null,
    val line2: String? = null,
    val postalCode: String? = null,
    val state: String? = null
)
