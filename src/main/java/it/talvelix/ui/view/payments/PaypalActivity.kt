/*
 * Adds a PayPal account through Braintree's vault flow and reports success to the calling
 * activity. onCreate registers three view-model observers, then requests a client token. The token
 * builds the Braintree and PayPal clients and starts tokenization in the browser. onResume
 * receives the browser result and passes the nonce to addPayPal. Success there sets PayPal as the
 * default method, and that result sets RESULT_OK and finishes.
 */
package it.talvelix.ui.view.payments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.airbnb.lottie.LottieDrawable
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalVaultRequest
import it.talvelix.R
import it.talvelix.data.model.BraintreePayPalRequest
import it.talvelix.databinding.ActivityPaymentPaypalBinding
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BasePaymentActivity
import it.talvelix.ui.viewmodel.PaymentViewModel
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.Utils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

class PaypalActivity : BasePaymentActivity() {
    companion object {
        const val RESPONSE_FOR_RESULT = 300
        /**
         * Extra key under which a successful run stores its value in the returned intent.
         */
        const val RESPONSE_FOR_RESULT_KEY = "PAYPAL_RESPONSE_FOR_RESULT_KEY"
    }

    private lateinit var binding: ActivityPaymentPaypalBinding
    /**
     * Stays null until a token arrives, so onResume skips browser-result handling before the flow
     * has started.
     */
    private var braintreeClient: BraintreeClient? = null
    private var payPalClient: PayPalClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentPaypalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initLottie()

        // Must be assigned before the apply block below, which registers observers on it and then
        // requests the token.
        paymentViewModel = getViewModel()

        savedInstanceState?.let {
            onRestoreInstanceState(savedInstanceState)
        }

        // Observers are registered first so they are in place when the token request's result
        // arrives.
        paymentViewModel.apply {
            observeBraintreeToken()
            observePaypal()
            observeDefaultPaymentMethodAfterSelected()

            loadBraintreeToken()
        }
    }



    private fun initLottie() {
        with(binding) {
            paypalLoadingLav.repeatCount = LottieDrawable.INFINITE
            paypalLoadingLav.setAnimation(R.raw.loading)
            paypalLoadingLav.playAnimation()
        }
    }

    /**
     * Each token emission replaces both clients and, if the token passes Utils.isFieldValid,
     * starts tokenization.
     */
    private fun PaymentViewModel.observeBraintreeToken() = observe(
        braintreeToken,
        { token ->
            braintreeClient = BraintreeClient(this@PaypalActivity, token)

            braintreeClient?.let {
                payPalClient = PayPalClient(it)

                if (Utils.isFieldValid(token) && payPalClient != null && Utils.isFieldValid(token)) {
                    myTokenizePayPalAccountWithVaultMethod()
                }
            }
        },
        {
            it.message?.let { msg ->
                showDialogError(message = msg)
            }
        },
        {}
    )

    private fun PaymentViewModel.observePaypal() = observe(
        paypal,
        {
            // A stored account leads to making PayPal the default method, whose outcome arrives
            // through defaultPaymentMethodAfterSelected.
            setDefaultMethodPayment(PaymentMethodTypeEnum.PAYPAL)
        },
        {
            // Unlike token errors, a failed save passes finish as the dialog callback, ending the
            // flow.
            it.message?.let { msg ->
                showDialogError(message = msg) {
                    finish()
                }
            }
        },
        {}
    )

    private fun PaymentViewModel.observeDefaultPaymentMethodAfterSelected() = observe(
        defaultPaymentMethodAfterSelected,
        {
            DialogUtils.closeDialog(progressDialog)
            val returnIntent = Intent()
            // The caller reads this value under RESPONSE_FOR_RESULT_KEY once RESULT_OK is set.
            returnIntent.putExtra(RESPONSE_FOR_RESULT_KEY, 51)
            setResult(RESULT_OK, returnIntent)
            finish()
        },
        {
            it.message?.let { msg ->
                DialogUtils.closeDialog(progressDialog)
                showDialogError(message = msg)
            }
        },
        {}
    )


    override fun onResume() {
        super.onResume()

        // If the client is not null, continue the PayPal flow
        braintreeClient?.let { braintreeClient ->
            val result: BrowserSwitchResult?

            result = braintreeClient.deliverBrowserSwitchResult(this)

            result?.let { browserSwitchResult ->

                // Request code of the PayPal browser switch
                if (browserSwitchResult.requestCode == 13591) {
                    payPalClient?.onBrowserSwitchResult(browserSwitchResult) { payPalAccountNonce, error ->
                        if (payPalAccountNonce != null && error == null) {
                            // The nonce string, the payer's names and the email, or an empty
                            // string when there is none, go to the view model.
                            paymentViewModel.addPayPal(
                                BraintreePayPalRequest(
                                    payPalAccountNonce.string,
                                    payPalAccountNonce.firstName,
                                    payPalAccountNonce.lastName,
                                    payPalAccountNonce.email.orEmpty()
                                )
                            )
                        } else {
                            // On failure or cancel no result is set, so the caller receives
                            // RESULT_CANCELED.
                            Log.e(TAG, error.toString())
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun myTokenizePayPalAccountWithVaultMethod() {
        val payPalVaultRequest = PayPalVaultRequest()
        // Device locale, for example "it_IT".
        payPalVaultRequest.localeCode = Locale.getDefault().toString()
        payPalVaultRequest.displayName = "Dralelia"
        // The callback only reports launch errors; the account itself comes back through onResume.
        payPalClient?.tokenizePayPalAccount(this, payPalVaultRequest) { error ->
            error?.let { err ->
                Log.e(TAG, err.toString())
                showDialogError {
                    finish()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps the returning intent current so deliverBrowserSwitchResult in onResume can read
        // it.
        setIntent(intent)
    }
}
