/*
 * Wraps Stripe's GooglePayLauncher to pay a PaymentIntent in the production environment and
 * reports each result to a listener. init must be called first: it stores the listener and builds
 * the launcher. The launcher's ready callback then sets a local flag and copies the same value
 * into EAPayments availability. confirmPayment shows the payment sheet only after that flag is
 * true. Every result clears the shared EAPaymentIntent before the listener hears of success,
 * cancel or failure.
 */
package it.talvelix.wrappers

import androidx.activity.ComponentActivity
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import it.talvelix.R
import it.talvelix.models.EAPaymentIntent
import it.talvelix.models.EAPayments

class GooglePayWrapper {
    private var googlePayLauncher: GooglePayLauncher? = null
    /**
     * Stays false until the ready callback reports true, so confirmPayment does nothing before
     * then.
     */
    private var isGooglePayReady = false
    private var mHandlerListener: HandlerGooglePayListener? = null

    interface HandlerGooglePayListener {
        fun onGooglePaySuccess()
        fun onGooglePayFailed()
        fun onGooglePayCanceled()
    }

    fun init(activity: ComponentActivity, handleListener: HandlerGooglePayListener) {
        mHandlerListener = handleListener
        googlePayLauncher = GooglePayLauncher(
            activity = activity,
            config = GooglePayLauncher.Config(
                environment = GooglePayEnvironment.Production,
                merchantCountryCode = "IT",
                merchantName = activity.getString(R.string.app_name),
                existingPaymentMethodRequired = false
            ),
            readyCallback = { isReady ->
                onGooglePayReady(isReady)
            },
            resultCallback = { result ->
                onGooglePayResult(result)
            }
        )
    }

    fun confirmPayment(paymentIntent: EAPaymentIntent) {
        // Throws if the intent has no client secret.
        confirmPayment(paymentIntent.clientSecret!!)
    }

    fun confirmPayment(clientSecret: String) {
        // If Google Pay is not ready, or init was never called, nothing happens and no listener
        // method fires.
        if (isGooglePayReady) googlePayLauncher?.presentForPaymentIntent(clientSecret)
    }

    private fun onGooglePayReady(isReady: Boolean) {
        isGooglePayReady = isReady
        EAPayments.availableMethods.hasGooglePay = isReady
    }

    private fun onGooglePayResult(result: GooglePayLauncher.Result) {
        // This runs for every outcome, including cancel, so the listener always sees an already
        // cleared intent.
        EAPaymentIntent.getInstance().clear()
        when (result) {
            is GooglePayLauncher.Result.Completed -> {
                // Payment succeeded
                mHandlerListener?.onGooglePaySuccess()
            }
            GooglePayLauncher.Result.Canceled -> {
                // User canceled the operation
                mHandlerListener?.onGooglePayCanceled()
            }
            is GooglePayLauncher.Result.Failed -> {
                // Operation failed
                mHandlerListener?.onGooglePayFailed()
            }
        }
    }
}
