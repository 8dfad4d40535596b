// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): the outcome of a confirmation.
package com.stripe.android

import com.stripe.android.model.PaymentIntent

class PaymentIntentResult(val intent: PaymentIntent, val outcome: Int) {
    override fun toString() = "PaymentIntentResult(status=${intent.status}, outcome=$outcome)"

    companion object {
        const val SUCCEEDED = 1
        const val FAILED = 2
        const val CANCELED = 3
    }
}
