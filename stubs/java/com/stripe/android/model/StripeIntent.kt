// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding): an intent and its statuses.
package com.stripe.android.model

interface StripeIntent {
    val id: String?
    val clientSecret: String?
    val status: Status?

    enum class Status(val code: String) {
        Canceled("canceled"),
        Processing("processing"),
        RequiresAction("requires_action"),
        RequiresConfirmation("requires_confirmation"),
        RequiresPaymentMethod("requires_payment_method"),
        Succeeded("succeeded"),
        RequiresCapture("requires_capture");

        override fun toString() = code
    }
}

class PaymentIntent(
    override val id: String?,
    override val clientSecret: String?,
    override val status: StripeIntent.Status?,
    val lastPaymentError: Error? = null
) : StripeIntent {
    /** Why the last payment attempt failed. */
    class Error(val message: String?)
}
