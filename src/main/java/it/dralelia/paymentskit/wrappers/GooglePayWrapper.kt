/*
 * Wraps Stripe's GooglePayLauncher. init creates the launcher and stores the listener. The ready
 * callback records whether Google Pay is usable. confirmPayment presents the sheet only when that
 * flag is set, and the result callback routes each outcome to the listener. Calling confirmPayment
 * before init does nothing.
 */
package it.dralelia.paymentskit.wrappers

import androidx.activity.ComponentActivity

import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher

import it.dralelia.paymentskit.R

class GooglePayWrapper(
    private val isProduction : Boolean = false
) {

    private var mHandlerListener: HandlerGooglePayListener? = null
    /**
     * Stays false until the launcher's ready callback reports true.
     */
    private var isGooglePayReady: Boolean = false
    private var googlePayLauncher: GooglePayLauncher? = null

    fun init(activity: ComponentActivity,handleListener: HandlerGooglePayListener) {
        this.mHandlerListener = handleListener
        val merchantName = activity.getString(R.string.gpay_merchant_name)
        // isProduction defaults to false, so the Test environment is used unless the constructor
        // asks otherwise.
        val environment = if (isProduction) GooglePayEnvironment.Production else GooglePayEnvironment.Test

        googlePayLauncher = GooglePayLauncher(
            activity = activity,
            config = GooglePayLauncher.Config(
                environment = environment,
                merchantCountryCode = "IT",
                merchantName = merchantName,
                existingPaymentMethodRequired = false
            ),
            readyCallback = ::onGooglePayReady,
            resultCallback = ::onGooglePayResult
        )
    }


    /**
     * Present Google Pay for the PaymentIntent identified by the client secret
     */
    fun confirmPayment(clientSecret: String) {
        // Check if googlePay is available
        if(isGooglePayReady) {
            // If readiness was never reported, or was false, the call is skipped and no listener
            // method fires.
            googlePayLauncher?.presentForPaymentIntent(clientSecret)
        }
    }


    private fun onGooglePayReady(isReady: Boolean) {
        isGooglePayReady = isReady
    }

    private fun onGooglePayResult(
        result: GooglePayLauncher.Result
    ) {
        // Completed, Canceled and Failed each map to one callback; no result details are passed
        // on.
        when (result) {
            is GooglePayLauncher.Result.Completed -> {
                mHandlerListener?.onGooglePaySuccess()
            }
            GooglePayLauncher.Result.Canceled -> {
                mHandlerListener?.onGooglePayCanceled()
            }
            is GooglePayLauncher.Result.Failed -> {
                mHandlerListener?.onGooglePayFailed()
            }
        }
    }


    interface HandlerGooglePayListener {
        fun onGooglePaySuccess()
        fun onGooglePayCanceled()
        fun onGooglePayFailed()
    }
}
