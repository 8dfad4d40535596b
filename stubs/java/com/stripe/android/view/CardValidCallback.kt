// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): told when the card fields change.
package com.stripe.android.view

interface CardValidCallback {
    fun onInputChanged(isValid: Boolean, invalidFields: Set<Fields>)

    enum class Fields { Number, Expiry, Cvc, Postal }
}
