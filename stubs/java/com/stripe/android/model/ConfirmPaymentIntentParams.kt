// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): what confirming a PaymentIntent needs.
package com.stripe.android.model

class ConfirmPaymentIntentParams private constructor(val clientSecret: String) {
    companion object {
        @JvmStatic
        fun create(clientSecret: String) = ConfirmPaymentIntentParams(clientSecret)
    }
}
