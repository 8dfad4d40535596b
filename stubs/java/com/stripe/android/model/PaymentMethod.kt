// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): a created payment method.
package com.stripe.android.model

data class PaymentMethod(val id: String?, val card: Card?)
