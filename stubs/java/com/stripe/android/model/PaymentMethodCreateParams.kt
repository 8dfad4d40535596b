// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): parameters to create a card payment method.
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(internal val cardParams: CardParams) {
    companion object {
        @JvmStatic
        fun createCard(cardParams: CardParams) = PaymentMethodCreateParams(cardParams)
    }
}
