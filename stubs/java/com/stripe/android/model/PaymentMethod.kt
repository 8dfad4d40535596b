// Stand-in for Stripe's Android SDK (not served by the registry): a created payment method.
package com.stripe.android.model

data class PaymentMethod(val id: String?, val card: Card?)
