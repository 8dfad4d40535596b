// Stand-in for Stripe's Android SDK (not served by the registry): a card token.
package com.stripe.android.model

data class Token(val id: String, val card: Card?)
