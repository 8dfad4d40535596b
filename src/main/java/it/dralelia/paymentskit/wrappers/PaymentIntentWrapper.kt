/*
 * Drives Stripe PaymentIntent confirmation from an activity. confirmPayment sets the 3DS2 options
 * and starts confirmation with a client secret. The activity later passes its result back through
 * handleStripe, which hands the parsed PaymentIntentResult or the error to a listener. Both
 * methods share one Stripe instance, created lazily from the activity and key.
 */
package it.dralelia.paymentskit.wrappers

import android.content.Intent
import android.util.Log

import androidx.activity.ComponentActivity

import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams

class PaymentIntentWrapper(
    activity: ComponentActivity,
    stripePaymentKey: String
) {

    private val mActivity: ComponentActivity = activity
    private val mStripePaymentKey: String = stripePaymentKey
    private var mStripe: Stripe? = null
    private var mHandlerListener: HandlerListener? = null

    /**
     * Creates the Stripe client on first access and returns that same instance afterwards.
     */
    private val stripe: Stripe
        get() {
            if (mStripe == null) {
                mStripe = Stripe(mActivity, mStripePaymentKey)
            }
            return mStripe!!
        }


    fun confirmPayment(clientSecret: String) {
        //Customization for Stripe 3DS
        val uiCustomization: PaymentAuthConfig.Stripe3ds2UiCustomization =
            PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                .build()

        // PaymentAuthConfig.init is a static call, so this configuration is set again on every
        // confirmPayment call and applies to later 3DS2 challenges. setTimeout(5) sets the
        // challenge timeout.
        PaymentAuthConfig.init(
            PaymentAuthConfig.Builder()
                .set3ds2Config(
                    PaymentAuthConfig.Stripe3ds2Config.Builder()
                        .setTimeout(5)
                        .setUiCustomization(uiCustomization)
                        .build()
                )
                .build()
        )

        stripe.confirmPayment(mActivity, createConfirmPaymentIntentParams(clientSecret))
    }

    private fun createConfirmPaymentIntentParams(clientSecret: String): ConfirmPaymentIntentParams {
        return ConfirmPaymentIntentParams.create(clientSecret)
    }

    /**
     * The listener is replaced on each call. Passing null drops any earlier one, so the outcome is
     * then only logged.
     */
    fun handleStripe(requestCode: Int, resultCode: Int, data: Intent? = null, hl: HandlerListener? = null) {
        mHandlerListener = hl
        stripe.onPaymentResult(
            requestCode, data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    Log.d("handleStripe", "handleStripe onSuccess -->" + result.outcome)
                    mHandlerListener?.onSuccess(result)
                }

                override fun onError(e: Exception) {
                    Log.d("handleStripe", "handleStripe error -->" + e.message)
                    mHandlerListener?.onError(e)
                }
            })
    }


    interface HandlerListener {
        fun onSuccess(result: PaymentIntentResult)
        fun onError(e: Exception)
    }
}
