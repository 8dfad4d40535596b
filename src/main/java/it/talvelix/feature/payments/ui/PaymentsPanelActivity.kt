/*
 * Hosts the payment confirmation step and reports each outcome back to PaymentsPanelViewModel.
 * Once onCreate has built both wrappers, a collector watches the view model state for a client
 * secret. It passes that secret to the Google Pay wrapper or the Stripe intent wrapper, depending
 * on the current payment method type. Stripe results come back through onActivityResult and
 * handleListener, and Google Pay results come through handleGooglePayListener. Both listeners end
 * in scaPaymentSucceded or scaPaymentFailed.
 */
package it.talvelix.feature.payments.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import it.talvelix.R
import it.talvelix.feature.payments.PaymentsPanelViewModel
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.wrappers.GooglePayWrapper
import it.talvelix.wrappers.PaymentIntentWrapper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PaymentsPanelActivity : FragmentActivity() {

    private val viewModel by inject<PaymentsPanelViewModel>()
    /**
     * Both wrappers are assigned in onCreate before observeViewModel starts, so pay never reaches
     * an unassigned property.
     */
    private lateinit var googlePayWrapper: GooglePayWrapper
    private lateinit var paymentIntentWrapper: PaymentIntentWrapper

    companion object {
        /**
         * apply returns the caller's context, not Unit.
         */
        @JvmStatic fun launch(context: Context) = context.apply {
            startActivity(Intent(context, PaymentsPanelActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_main)

        googlePayWrapper = GooglePayWrapper().apply {
            // handleGooglePayListener is declared lower down but is initialized while the activity
            // is constructed, so it is already set here.
            init(this@PaymentsPanelActivity, handleGooglePayListener)
        }
        paymentIntentWrapper = PaymentIntentWrapper(this)

        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.uiState
                        .map { it.secretSCApayment }
                        .filterNotNull()
                        .collect {
                            // The type is read from the latest state, not from the emission that
                            // carried the secret; a null payment method means nothing is paid.
                            viewModel.uiState.value.paymentMethod?.paymentMethodType?.let { paymentMethodType ->
                                pay(it, paymentMethodType)
                            }
                        }
                }
            }
        }
    }

    fun pay(clientSecret: String, paymentMethodType: PaymentMethodTypeEnum) {
        if (paymentMethodType.isGooglePay)
            googlePayWrapper.confirmPayment(clientSecret)
        else
            paymentIntentWrapper.confirmPayment(clientSecret)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 33 also triggers paymentMethodUpdated, and the result still goes on to
        // handleStripe.
        if (requestCode == 33) {
            viewModel.paymentMethodUpdated()
        }

        paymentIntentWrapper.handleStripe(requestCode, resultCode, data, handleListener)
    }

    private val handleListener = object : PaymentIntentWrapper.HandlerListener {
        override fun onSuccess(result: PaymentIntentResult) {
            when (result.intent.status) {
                // These statuses count as failed SCA, while RequiresCapture and Succeeded count as
                // success.
                StripeIntent.Status.Canceled,
                StripeIntent.Status.RequiresAction,
                StripeIntent.Status.RequiresPaymentMethod -> viewModel.scaPaymentFailed()
                StripeIntent.Status.RequiresCapture,
                StripeIntent.Status.Succeeded -> viewModel.scaPaymentSucceded()
                else -> {}
            }
        }

        override fun onError(e: Exception) {
            viewModel.scaPaymentFailed()
        }

        override fun onDialogErrorClose() {}
    }

    private val handleGooglePayListener = object : GooglePayWrapper.HandlerGooglePayListener {
        override fun onGooglePaySuccess() { viewModel.scaPaymentSucceded() }
        override fun onGooglePayCanceled() { viewModel.scaPaymentFailed() }
        override fun onGooglePayFailed() { viewModel.scaPaymentFailed() }
    }
}
