// Stand-in for Stripe's Android SDK (not served by the registry): what confirming a PaymentIntent needs.
package com.stripe.android.model

class ConfirmPaymentIntentParams private constructor(val clientSecret: String) {
    companion object {
        @JvmStatic
        fun create(clientSecret: String) = ConfirmPaymentIntentParams(clientSecret)
    }
}
