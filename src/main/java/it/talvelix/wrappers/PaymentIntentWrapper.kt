/*
 * Confirms a Stripe PaymentIntent by its client secret and passes the result to a listener. Its
 * companion also shows a one-button error dialog. The Stripe client is built on first use from the
 * publishable key resource and then reused. confirmPayment sets a global 3DS2 config and starts
 * confirmation from the activity. The activity must then hand its activity result to handleStripe.
 * handleStripe replaces the stored listener and, on success, clears the shared EAPaymentIntent.
 */
package it.talvelix.wrappers

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import it.talvelix.R
import it.talvelix.models.EAPaymentIntent

class PaymentIntentWrapper(activity: ComponentActivity) {

    private var mHandlerListener: HandlerListener? = null

    private var mActivity: ComponentActivity = activity
    private var mStripe: Stripe? = null

    /**
     * Created on first access and cached in mStripe, so confirmPayment and handleStripe use the
     * same client.
     */
    private val stripe: Stripe
        get() {
            if (mStripe == null) {
                mStripe =
                    Stripe(mActivity, mActivity.getString(R.string.stripe_payment_key))
            }
            return mStripe!!
        }

    fun confirmPayment(clientSecret: String) {

        val uiType = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                .build()

        // PaymentAuthConfig.init sets process-wide state, so each call replaces the 3DS2 settings
        // with a timeout of 5 and the default UI customization.
        PaymentAuthConfig.init(
                PaymentAuthConfig.Builder()
                        .set3ds2Config(
                                PaymentAuthConfig.Stripe3ds2Config.Builder()
                                        .setTimeout(5)
                                        .setUiCustomization(uiType)
                                        .build())
                        .build())

        stripe.confirmPayment(mActivity, createConfirmPaymentIntentParams(clientSecret))
    }

    fun confirmPayment(paymentIntent: EAPaymentIntent) {
        confirmPayment(paymentIntent.clientSecret!!)
    }

    private fun createConfirmPaymentIntentParams(clientSecret: String): ConfirmPaymentIntentParams {
        return ConfirmPaymentIntentParams.create(clientSecret)
    }

    interface HandlerListener {
        fun onSuccess(result: PaymentIntentResult)
        fun onError(e: java.lang.Exception)
        fun onDialogErrorClose()
    }

    fun setHandlerListener(hl: HandlerListener) {
        mHandlerListener = hl
    }

    fun handleStripe(
            requestCode: Int,
            resultCode: Int,
            data: Intent? = null,
            hl: HandlerListener? = null
    ) {

        // This replaces any listener set with setHandlerListener. If hl is omitted, the stored
        // listener becomes null and results are only logged.
        mHandlerListener = hl

        // Stripe uses requestCode and data to match the result; resultCode is not used here.
        stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                // Only the success path clears the shared intent; on error the intent is kept.
                EAPaymentIntent.getInstance().clear()
                Log.d("handleStripe", "handleStripe onSuccess -->${result}")
                mHandlerListener?.onSuccess(result)
            }

            override fun onError(e: java.lang.Exception) {
                Log.d("handleStripe", "handleStripe error -->${e.message}")
                mHandlerListener?.onError(e)
            }
        })
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun dialogError(context: Context, listener: HandlerListener? = null, message: String = "") {
            with(
                    MaterialDialog.Builder(context)
                            .customView(R.layout.custom_dialog_generic_one_button, false)
                            .cancelable(true)
                            .build()
            ) {
                val content = findViewById(R.id.dialog_content) as TextView
                val btn = findViewById(R.id.dialog_btn) as Button

                // An empty message falls back to the generic unknown-error text.
                content.text = message.ifEmpty { context.getString(R.string.unknown_error) }
                btn.setText(R.string.close)
                // The listener is called before the dialog closes. A back press or outside tap,
                // allowed by cancelable(true), closes it without calling the listener.
                btn.setOnClickListener {
                    listener?.onDialogErrorClose()
                    dismiss()
                }
                show()
            }
        }

        fun dialogError(
                context: Context,
                listener: HandlerListener? = null,
                @StringRes message: Int = R.string.unknown_error
        ) {
            // Resolves the resource and calls the String overload, so the default unknown_error
            // gives the same text as an empty message.
            dialogError(context, listener, context.getString(message))
        }
    }
}
