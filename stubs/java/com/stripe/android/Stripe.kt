// Stand-in for Stripe's Android SDK (stripe-android is served, but packages it needs are not: play-services-wallet, compose ui-viewbinding). Nothing is charged and no card is
// authorised: confirmations end "requires payment method" and card/payment-method creation fails,
// unless a test's own call sets StandIn.confirmedStatus / StandIn.authorised. A confirmation is answered as the
// SDK answers it: through the asking activity's (or fragment's) activity result, with PAYMENT_REQUEST_CODE.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.model.Token

class Stripe(context: Context, val publishableKey: String) {

    /** What the stand-in answers; tests set these, the app never does. */
    object StandIn {
        /** Status a confirmed PaymentIntent ends in; null = not confirmed (requires payment method). */
        @JvmStatic var confirmedStatus: StripeIntent.Status? = null
        /** Whether cards and payment methods are accepted. */
        @JvmStatic var authorised = false
        /** Client secrets the app asked to confirm, in order. */
        @JvmStatic val confirmed = mutableListOf<String>()
        /** The payment methods created, by id, as Stripe keeps them (the backend stand-in reads a card's expiry here). */
        @JvmStatic val paymentMethods = java.util.concurrent.ConcurrentHashMap<String, PaymentMethod>()
        private var counter = 0
        internal fun nextId(prefix: String) = "${prefix}_standin_${++counter}"
        @JvmStatic fun reset() { confirmedStatus = null; authorised = false; confirmed.clear(); paymentMethods.clear() }
    }

    private var pendingSecret: String? = null

    fun confirmPayment(activity: Activity, params: ConfirmPaymentIntentParams) = confirm(params) {
        if (!activity.isDestroyed) dispatchResult.invoke(activity, null, PAYMENT_REQUEST_CODE, Activity.RESULT_OK, null, "stripe")
    }

    fun confirmPayment(fragment: Fragment, params: ConfirmPaymentIntentParams) = confirm(params) {
        if (fragment.isAdded) fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, null)
    }

    /** Records the confirmation, then answers once the caller's turn is over, as the SDK's own screen does when it closes. */
    private fun confirm(params: ConfirmPaymentIntentParams, answer: () -> Unit) {
        pendingSecret = params.clientSecret
        StandIn.confirmed.add(params.clientSecret)
        Handler(Looper.getMainLooper()).post(answer)
    }

    /** True (and the callback answered) only for the result of a confirmation this client started. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        val secret = pendingSecret
        if (requestCode != PAYMENT_REQUEST_CODE || secret == null) return false
        pendingSecret = null
        val status = StandIn.confirmedStatus ?: StripeIntent.Status.RequiresPaymentMethod
        val outcome = when (status) {
            StripeIntent.Status.Succeeded, StripeIntent.Status.RequiresCapture -> PaymentIntentResult.SUCCEEDED
            StripeIntent.Status.Canceled -> PaymentIntentResult.CANCELED
            else -> PaymentIntentResult.FAILED
        }
        callback.onSuccess(PaymentIntentResult(PaymentIntent(secret.substringBefore("_secret"), secret, status), outcome))
        return true
    }

    @JvmOverloads
    fun createCardToken(
        cardParams: CardParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<Token>
    ) {
        if (!StandIn.authorised) {
            callback.onError(Exception("Your card was declined."))
            return
        }
        callback.onSuccess(Token(StandIn.nextId("tok"), cardParams.toCard(StandIn.nextId("card"))))
    }

    fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<PaymentMethod>
    ) {
        if (!StandIn.authorised) {
            callback.onError(Exception("Your card was declined."))
            return
        }
        val card = paymentMethodCreateParams.cardParams.toCard(StandIn.nextId("card"))
        val method = PaymentMethod(StandIn.nextId("pm"), card)
        StandIn.paymentMethods[method.id!!] = method
        callback.onSuccess(method)
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000

        /** What the system calls on a screen when one it started for a result closes. */
        private val dispatchResult = Activity::class.java.getDeclaredMethod("dispatchActivityResult", String::class.java,
            Int::class.java, Int::class.java, Intent::class.java, String::class.java).apply { isAccessible = true }
    }
}
