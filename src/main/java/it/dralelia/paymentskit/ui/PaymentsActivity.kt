/*
 * Runs the payment confirmation screen. It starts Stripe with the configured key, creates a Google
 * Pay wrapper and a card intent wrapper, and turns their callbacks into success or failure calls
 * on the view model. An SCA request arrives either through intent extras in onCreate or through
 * emissions of the shared config live data. The view model then puts a client secret in its UI
 * state, and the observer passes it to pay with the selected method. onCreate builds both wrappers
 * before calling observeViewModel, because pay uses them.
 */
package it.dralelia.paymentskit.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import dagger.hilt.android.AndroidEntryPoint
import it.dralelia.paymentskit.PaymentsConfig
import it.dralelia.paymentskit.PaymentsViewModel
import it.dralelia.paymentskit.R
import it.dralelia.paymentskit.ScaPayment
import it.dralelia.paymentskit.wrappers.GooglePayWrapper
import it.dralelia.paymentskit.wrappers.PaymentIntentWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class PaymentsActivity : Hilt_PaymentsActivity() {
    private lateinit var googlePayWrapper: GooglePayWrapper
    private lateinit var paymentIntentWrapper: PaymentIntentWrapper
    @Inject lateinit var paymentsConfig: PaymentsConfig
    internal val viewModel: PaymentsViewModel by viewModels()

    companion object {
        // Request code checked in onActivityResult; a result with this code makes the view model
        // refresh the payment method.
        const val OPEN_PAYMENT_METHOD_LIST = 1099
    }

    private val handleListener = object : PaymentIntentWrapper.HandlerListener {
        override fun onError(e: Exception) {
            viewModel.scaPaymentFailed()
        }

        override fun onSuccess(result: PaymentIntentResult) {
            // RequiresCapture counts as success, like Succeeded. Canceled, RequiresAction and
            // RequiresPaymentMethod count as failure. Any other status reports nothing to the view
            // model.
            when (result.intent.status) {
                StripeIntent.Status.RequiresCapture -> viewModel.scaPaymentSucceded()
                StripeIntent.Status.Succeeded -> viewModel.scaPaymentSucceded()
                StripeIntent.Status.Canceled -> viewModel.scaPaymentFailed()
                StripeIntent.Status.RequiresAction -> viewModel.scaPaymentFailed()
                StripeIntent.Status.RequiresPaymentMethod -> viewModel.scaPaymentFailed()
                else -> {
                    // Other statuses are ignored
                }
            }
        }
    }

    private val handleGooglePayListener = object : GooglePayWrapper.HandlerGooglePayListener {
        override fun onGooglePaySuccess() {
            viewModel.scaPaymentSucceded()
        }

        override fun onGooglePayCanceled() {
            viewModel.scaPaymentFailed()
        }

        override fun onGooglePayFailed() {
            viewModel.scaPaymentFailed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity)

        // Registers the publishable key with the Stripe SDK before either wrapper can confirm a
        // payment.
        PaymentConfiguration.init(this, paymentsConfig.sdkParams.stripePaymentKey)

        googlePayWrapper = GooglePayWrapper(paymentsConfig.sdkParams.isProduction).apply { init(this@PaymentsActivity, handleGooglePayListener) }
        paymentIntentWrapper = PaymentIntentWrapper(this, paymentsConfig.sdkParams.stripePaymentKey)

        val scaToken = intent.getStringExtra("scaToken")
        val paymentId = intent.getStringExtra("paymentId")
        // The SCA flow starts only when both extras are present, and the container is hidden for
        // it. scaCompletion!! throws if the config live data has no value or no completion set.
        if (scaToken != null && paymentId != null) {
            findViewById<RelativeLayout>(R.id.container).apply { visibility = View.GONE }
            val scaPayment = ScaPayment(secret = scaToken, paymentId = paymentId)
            val scaCompletion = paymentsConfig.liveData.value?.scaCompletion
            viewModel.requestSCARequested(scaPayment, scaCompletion!!)
        }
        Log.d("PaymentsKit", "Payments Kit activity onCreate")

        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // CREATED keeps both collectors running from onCreate until the activity is destroyed,
            // including while it is in the background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Only non-null secrets trigger payment. The method type is read from the
                    // current state when each secret arrives. If no method or type is set, the
                    // secret is dropped without paying.
                    viewModel.uiState.map { it.scaSecret }.filterNotNull().collect { secretSCApayment ->
                        val paymentMethod = viewModel.uiState.value.paymentMethod
                        paymentMethod?.paymentMethodType?.let { paymentType ->
                            pay(secretSCApayment, paymentType == PaymentMethodTypeEnum.GOOGLE_PAY)
                        }
                    }
                }
                launch {
                    // The LiveData observer is tied to the activity lifecycle. Every emission that
                    // carries an scaPayment starts an SCA request again, and a dismissPaymentView
                    // of true forwards a dismiss request.
                    paymentsConfig.liveData.observe(this@PaymentsActivity) { paymentsLiveData ->
                        paymentsLiveData.scaPayment?.let { scaPayment ->
                            viewModel.requestSCARequested(scaPayment, paymentsLiveData.scaCompletion!!)
                        }
                        paymentsLiveData.dismissPaymentView?.let { dismiss ->
                            if (dismiss) {
                                viewModel.dismissPaymentViewRequested()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Google Pay confirmation runs on the main looper after 1000 ms. Cards are confirmed at once
     * through the Stripe intent wrapper.
     */
    internal fun pay(clientSecret: String, isGooglePay: Boolean) {
        if (isGooglePay) {
            // Google Pay confirmation is delayed by one second
            Handler(Looper.getMainLooper()).postDelayed({
                googlePayWrapper.confirmPayment(clientSecret)
            }, 1000)
        } else {
            paymentIntentWrapper.confirmPayment(clientSecret)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == OPEN_PAYMENT_METHOD_LIST) {
            viewModel.updatePaymentMethod()
        }

        // Every result, including one carrying the method-list code, is also passed to the Stripe
        // wrapper together with handleListener.
        paymentIntentWrapper.handleStripe(requestCode, resultCode, data, handleListener)
    }
}
