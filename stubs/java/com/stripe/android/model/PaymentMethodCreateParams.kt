// Stand-in for Stripe's Android SDK (not served by the registry): parameters to create a card payment method.
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(internal val cardParams: CardParams) {
    companion object {
        @JvmStatic
        fun createCard(cardParams: CardParams) = PaymentMethodCreateParams(cardParams)
    }
}
