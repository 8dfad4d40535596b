// Stand-in for Stripe's Android SDK (not served by the registry): told when the card fields change.
package com.stripe.android.view

interface CardValidCallback {
    fun onInputChanged(isValid: Boolean, invalidFields: Set<Fields>)

    enum class Fields { Number, Expiry, Cvc, Postal }
}
