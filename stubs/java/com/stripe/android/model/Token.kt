// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): a card token.
package com.stripe.android.model

data class Token(val id: String, val card: Card?)
