/*
 * Wraps the Stripe Android SDK so that an activity can confirm a payment intent and pass the
 * outcome to a listener. confirmPayment first sets the SDK-wide 3DS2 settings and then asks a
 * Stripe client, created on first use, to confirm with the intent's client secret. The SDK reports
 * back through the activity's onActivityResult, whose values go to handleStripe. On success,
 * handleStripe clears the shared EA_PaymentIntent singleton before it notifies the listener. The
 * companion shows a one-button error dialog whose close button also reports to the listener.
 */
package it.talvelix.paymentintent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Button
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams

import it.talvelix.R
import it.talvelix.models.EA_PaymentIntent

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Usage:
 *  1) call in onActivityResult
 *  >   PaymentIntentWrapper.handleStripe(this.requestCode, this.resultCode, this.data)
 * or
 *  >   PaymentIntentWrapper.handleStripe(this.requestCode, this.resultCode, this.data, yourListener)
 * 2) PaymentIntentWrapper(mActivity).confirmPayment(clientSecret)
 * */
class PaymentIntentWrapper(activity: Activity) {
    /**
     * Set only by the constructor, so the non-null assertions below hold for the wrapper's
     * lifetime.
     */
    private var mActivity: Activity? = activity
    /**
     * Created once by getStripe and then reused by both confirmPayment and handleStripe.
     */
    private var mStripe: Stripe? = null
    /**
     * When null, payment results are only logged.
     */
    private var mHandlerListener: HandlerListener? = null

    /**
     * onSuccess and onError are driven by handleStripe; onDialogErrorClose is driven by the close
     * button in dialogError.
     */
    interface HandlerListener {
        fun onSuccess(result: PaymentIntentResult)
        fun onError(e: Exception)
        fun onDialogErrorClose()
    }

    /**
     * The publishable key is read from a string resource the first time a client is needed.
     */
    private fun getStripe(): Stripe {
        if (mStripe == null) {
            mStripe = Stripe(mActivity!!, mActivity!!.getString(R.string.stripe_payment_key))
        }
        return mStripe as Stripe
    }

    /**
     * PaymentAuthConfig.init changes global SDK configuration, so the timeout of 5 and the UI
     * customization apply to every later confirmation in the process, not only this one.
     */
    fun confirmPayment(paymentIntentSecret: String) {
        val stripe3ds2UiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                .build()
        PaymentAuthConfig.init(PaymentAuthConfig.Builder()
                .set3ds2Config(PaymentAuthConfig.Stripe3ds2Config.Builder()
                        .setTimeout(5)
                        .setUiCustomization(stripe3ds2UiCustomization)
                        .build())
                .build()
        )
        // No result returns here; the outcome arrives later through the activity's
        // onActivityResult.
        getStripe().confirmPayment(mActivity!!, createConfirmPaymentIntentParams(paymentIntentSecret))
    }

    private fun createConfirmPaymentIntentParams(clientSecret: String): ConfirmPaymentIntentParams {
        return ConfirmPaymentIntentParams.create(clientSecret)
    }

    fun setHandlerListener(hl: HandlerListener) {
        mHandlerListener = hl
    }

    fun handleStripe(requestCode: Int, resultCode: Int, data: Intent? = null, hl: HandlerListener? = null) {
        // Replaces any listener set earlier with setHandlerListener when a non-null one is passed
        // here.
        if (hl != null) mHandlerListener = hl
        // Stripe uses requestCode to recognise its own result inside data.
        getStripe().onPaymentResult(
                requestCode, data,
                object : ApiResultCallback<PaymentIntentResult> {
                    override fun onSuccess(result: PaymentIntentResult) {
                        // Cleared before the listener runs, so the listener already sees the
                        // emptied payment intent.
                        EA_PaymentIntent.getInstance().clear()
                        Log.d("handleStripe", "handleStripe onSuccess -->" + result)
                        mHandlerListener?.let { it.onSuccess(result) }
                    }

                    override fun onError(e: Exception) {
                        Log.d("handleStripe", "handleStripe error -->" + e.message);
                        mHandlerListener?.let { it.onError(e) }
                    }
                }
        )
    }

    companion object  {
        @JvmStatic
        @JvmOverloads
        fun dialogError(context: Context, listener: HandlerListener? = null, message: String = "") {
            val dialog = MaterialDialog
                    .Builder(context)
                    .customView(R.layout.custom_dialog_generic_one_button, false)
                    .cancelable(true)
                    .build()

            // These casts throw if the custom layout lacks either view id.
            val dialogContent = dialog.findViewById(R.id.dialog_content) as TextView
            val dialogBtn = dialog.findViewById(R.id.dialog_btn) as Button

            dialogContent.text = if (message.isEmpty()) context.getString(R.string.unknown_error) else message
            dialogBtn.setText(R.string.close )
            dialogBtn.setOnClickListener {
                listener?.onDialogErrorClose()
                dialog.dismiss()
            }

            dialog.show()
        }

        fun dialogError(context: Context, listener: HandlerListener? = null, message: Int = R.string.unknown_error) {
            dialogError(context, listener, context.getString(message)) }
    }
}
