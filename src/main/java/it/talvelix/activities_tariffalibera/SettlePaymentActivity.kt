/*
 * Shows a ride whose payment failed, lets the user pick a payment method and settles the debt
 * through a service call whose payment intent is then confirmed with Stripe or Google Pay. While
 * the screen is resumed the request is fetched once, polled through the request view model and
 * reloaded on matching local broadcasts. Any loaded request whose payment is no longer failed
 * closes the screen. The flags for a chosen method and a started settlement survive recreation
 * through the saved bundle and decide whether the next button is enabled.
 */
package it.talvelix.activities_tariffalibera

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent

import io.reactivex.disposables.Disposable

import it.talvelix.R
import it.talvelix.databinding.DebtDetailActivityBinding
import it.talvelix.models.EARequest
import it.talvelix.models.EAUser
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.notifications.RequestUpdateReceiver
import it.talvelix.notifications.RequestUpdateServiceListener
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.viewmodel.PaymentViewModel
import it.talvelix.ui.viewmodel.RequestViewModel
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.Utils
import it.talvelix.wrappers.GooglePayWrapper
import it.talvelix.wrappers.PaymentIntentWrapper

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettlePaymentActivity : BaseActivity(), RequestUpdateServiceListener {

    private lateinit var requestId: String
    private var paymentMethodSelected = false
    private var settleRequestStarted = false

    override fun initFromBundle(bundle: Bundle) {
        // The bundle must hold ARG_REQUEST_ID; the !! throws if it is absent.
        requestId = bundle.getString(ARG_REQUEST_ID)!!
        paymentMethodSelected = bundle.getBoolean(ARG_PAYMENT_METHOD_SELECTED)
        settleRequestStarted = bundle.getBoolean(ARG_SETTLE_REQUEST_STARTED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_REQUEST_ID, requestId)
        outState.putBoolean(ARG_PAYMENT_METHOD_SELECTED, paymentMethodSelected)
        outState.putBoolean(ARG_SETTLE_REQUEST_STARTED, settleRequestStarted)
    }

    lateinit var paymentViewModel: PaymentViewModel
    lateinit var requestViewModel: RequestViewModel

    private lateinit var binding: DebtDetailActivityBinding

    private lateinit var googlePayWrapper: GooglePayWrapper

    private var pollingDisposable: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentViewModel = getViewModel()
        requestViewModel = getViewModel()

        //Observe the response from the service call
        observe(paymentViewModel.settlePaymentResource, { request ->
            val ePaymentIntent = request.paymentIntent
            // A missing or already confirmed intent leaves nothing to confirm, so the screen
            // closes.
            if (ePaymentIntent == null || ePaymentIntent.isConfirmed) {
                finish()
                return@observe
            }

            if (ePaymentIntent.isGooglePay) {
                googlePayWrapper.confirmPayment(ePaymentIntent)
                return@observe
            }

            // The wrapper is kept in a field because onActivityResult passes Stripe's confirmation
            // result back to this same instance.
            paymentIntentWrapper = PaymentIntentWrapper(this)
            paymentIntentWrapper!!.confirmPayment(ePaymentIntent)

        }, {
            showSnackError(getString(R.string.generic_error_title))
        }, {
            loader(loader = it)
        })

        observe(requestViewModel.requestResource, { request ->
            handleRequest(request)
        }, {
            showSnackError(getString(R.string.generic_error_title))
        })

        binding = DebtDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includedToolbar.toolbarTitle.setText(R.string.debt_detail_title);
        binding.includedToolbar.close.setOnClickListener {
            setResult(RESULT_CANCELED);
            finish();
        }

        binding.paymentMethodContainer.setOnClickListener {
            Navigator.goToPaymentsList(this,
                    requestCode = ARG_SELECT_PAYMENT_METHOD,
                    closeAfterSelect = true,
                    unsupportedMethods = hashSetOf(PaymentMethodTypeEnum.ON_BOARD, PaymentMethodTypeEnum.VDCPAY)
            )
        }

        // The lambda is evaluated on each configure() call. The button is enabled only after a
        // method is chosen and before a settlement starts. For example, selected=true and
        // started=false gives enabled, and the click then sets started=true.
        binding.nextButton.setEnabler {
            paymentMethodSelected && !settleRequestStarted
        }

        binding.nextButton.click {
            settleRequestStarted = true
            // Reconfiguring right after setting the flag disables the button, so repeated taps
            // cannot send a second settle call.
            binding.nextButton.configure()
            paymentViewModel.settlaPayment(requestId)
        }

        binding.nextButton.configure()
        // After recreation with a method already chosen, this restores the method label, name and
        // icon.
        if (paymentMethodSelected) {
            configureMethodSelected()
        }

        googlePayWrapper = GooglePayWrapper()
        googlePayWrapper.init(this, handleGooglePayListener)
    }


    override fun onResume() {
        super.onResume()
        configureRequestUpdateReceiver()
        // Fetches immediately; polling then follows. The disposable is stored so onPause can stop
        // it.
        requestViewModel.getRequest(requestId)
        pollingDisposable = requestViewModel.pollRequest(requestId, 10)
    }

    override fun onPause() {
        super.onPause()
        unregisterRequestUpdateReceiver()
        // Stops polling while the screen is not in the foreground; onResume starts a new
        // subscription.
        pollingDisposable?.dispose()
    }

    fun handleRequest(request: EARequest) {
        // finish() does not return, so the labels below are still filled even when the screen is
        // closing.
        if (!request.isPaymentFailed) finish()

        binding.rideName.setText(getString(R.string.debt_detail_ride_label, request.externalId))

        // Shows the discounted final cost formatted for the request's currency.
        binding.paymentAmount.setText(Utils.getPriceByLocate(request.finalCostWithDiscount, request.currency));

        binding.rideInfoIcon.click {
            Navigator.goToTaxiDetailActivity(this, request, fromDebtDetail = true)
        }

    }

    /**
     * Every result reaches paymentIntentWrapper when it exists, including the payment-list result
     * handled first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ARG_SELECT_PAYMENT_METHOD && resultCode == Activity.RESULT_OK) {
            paymentMethodSelected = true
            configureMethodSelected()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

        // Handle the result of stripe.confirmPayment
        paymentIntentWrapper?.handleStripe(requestCode, resultCode, data, handleListener)
    }

    private fun configureMethodSelected() {
        binding.paymentMethodLabel.setText(getString(R.string.price_detail_payment_method_title));

        // The chosen method is read from the EAUser singleton, not from the returned Intent.
        val paymentInfo = EAUser.getInstance().getPaymentInfo(EAUser.getInstance().selectedPaymentMethod);
        binding.paymentMethodName.text = paymentInfo.description
        binding.paymentMethodIcon.setImageResource(paymentInfo.icon)

        binding.paymentMethodName.visibility = View.VISIBLE
        binding.nextButton.configure()
    }

    private var paymentIntentWrapper: PaymentIntentWrapper? = null
    /**
     * Maps the final Stripe intent status to closing the screen or showing an error. Statuses not
     * listed are ignored.
     */
    private val handleListener: PaymentIntentWrapper.HandlerListener = object : PaymentIntentWrapper.HandlerListener {
        override fun onSuccess(result: PaymentIntentResult) {
            val paymenStatus = result.intent.status
            when (paymenStatus) {
                // RequiresCapture means the payment was authorised and only awaits capture, so it
                // counts as success alongside Succeeded.
                StripeIntent.Status.RequiresCapture,
                StripeIntent.Status.Succeeded -> {
                    finish()
                }
                StripeIntent.Status.Canceled,
                StripeIntent.Status.RequiresAction,
                StripeIntent.Status.RequiresPaymentMethod -> {
                    showSnackError(getString(R.string.generic_error_title))
                }
                else -> {}
            }
        }

        override fun onError(e: Exception) {
            showSnackError(getString(R.string.generic_error_title))
        }

        override fun onDialogErrorClose() {}

    }

    /**
     * Google Pay success closes the screen. Cancellation and failure both show the same retry
     * dialog.
     */
    private val handleGooglePayListener: GooglePayWrapper.HandlerGooglePayListener = object : GooglePayWrapper.HandlerGooglePayListener {

        override fun onGooglePaySuccess() {
            finish()
        }

        override fun onGooglePayCanceled() {
            showFailureDialog()
        }

        override fun onGooglePayFailed() {
            showFailureDialog()
        }
    }

    /**
     * Shows a single-button dialog with a retry label; this code only shows it and gives it no
     * further action.
     */
    private fun showFailureDialog() {
        (DialogUtils.createOneButtonDialog(this,
                getString(R.string.debt_payment_failure_title),
                getString(R.string.debt_payment_failure_msg),
                getString(R.string.retry),
                null))
                .show()
    }


    companion object {

        const val ARG_REQUEST_ID = "ARG_REQUEST_ID"
        const val ARG_PAYMENT_METHOD_SELECTED = "ARG_PAYMENT_METHOD_SELECTED"
        const val ARG_SETTLE_REQUEST_STARTED = "ARG_SETTLE_REQUEST_STARTED"
        /**
         * Request code used to recognise the payment-list result in onActivityResult.
         */
        const val ARG_SELECT_PAYMENT_METHOD = 200

    }

    //region RequestUpdate
    private var mRequestReceiver: RequestUpdateReceiver? = null


    /**
     * A new receiver is created and registered for the local "BROADCAST_REQUEST_UPDATED" action on
     * each resume. The field keeps it so onPause can unregister that exact instance.
     */
    private fun configureRequestUpdateReceiver() {
        val requestRecevier = RequestUpdateReceiver()
        requestRecevier.setListener(this)

        //register to local broadcast
        val request = LocalBroadcastManager.getInstance(this)
        request.registerReceiver(requestRecevier, IntentFilter("BROADCAST_REQUEST_UPDATED"))
        mRequestReceiver = requestRecevier
    }

    private fun unregisterRequestUpdateReceiver() {
        if (mRequestReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRequestReceiver!!)
        }
        // Clearing the field keeps a second unregister call from touching a receiver that is
        // already removed.
        mRequestReceiver = null
    }

    /**
     * Only valid ids that match this screen's request trigger a reload. The code argument is not
     * used.
     */
    override fun manageRequestUpdate(rid: String, code: String) {
        if (Utils.isFieldValid(rid)) {
            if (rid == requestId) {
                requestViewModel.getRequest(requestId)
            }
        }
    }

    /**
     * Errors from the update receiver are ignored here.
     */
    override fun error(code: String) {

    }
    //endregion
}
