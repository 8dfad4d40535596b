/*
 * Shows one outstanding debt and lets the user pay it with a chosen payment method. The debt and
 * two flags come from the launch bundle and are written back when state is saved. Tapping the pay
 * button asks the payment view model to settle the debt. Its result either shows success at once
 * or sends an unconfirmed payment intent to the Google Pay wrapper or to a payment intent wrapper,
 * whose listeners end in the same success or failure dialogs. The user picks a method on a
 * separate list screen, and that screen's result enables the pay button.
 */
package it.talvelix.activities_debt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent

import it.talvelix.R
import it.talvelix.databinding.DebtDetailActivityBinding
import it.talvelix.models.EAUser
import it.talvelix.models.enums.PaymentMethodTypeEnum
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

class DebtActivity : BaseActivity() {

    companion object {
        /**
         * Request code for the payment list screen; onActivityResult treats a result as a
         * selection only when both this code and RESULT_OK match.
         */
        const val ARG_SELECT_PAYMENT_METHOD = 200
        const val ARG_DEBT_DATA = "ARG_DEBT_DATA"
        const val ARG_PAYMENT_METHOD_SELECTED = "ARG_PAYMENT_METHOD_SELECTED"
        const val ARG_FROM_REQ_DETAIL = "ARG_FROM_REQ_DETAIL"
    }

    /**
     * Filled by initFromBundle and read by onCreate for the labels, the ride lookup and the debt
     * payment; the non-null assertion throws if the bundle has no debt.
     */
    private lateinit var debt: DebtModel
    private lateinit var binding: DebtDetailActivityBinding
    /**
     * Read by the pay button's enabler, so the button can be used only once this is true; it turns
     * true only after a successful selection or when restored from a bundle.
     */
    private var paymentMethodSelected = false
    private var fromReqDetail = false

    /**
     * Stays null until a non-Google Pay intent needs confirming, so until then onActivityResult
     * forwards nothing to Stripe handling.
     */
    private var paymentIntentWrapper: PaymentIntentWrapper? = null
    private lateinit var googlePayWrapper: GooglePayWrapper
    lateinit var paymentViewModel: PaymentViewModel
    lateinit var requestViewModel: RequestViewModel

    override fun initFromBundle(bundle: Bundle) {
        debt = bundle.getParcelable(ARG_DEBT_DATA)!!
        paymentMethodSelected = bundle.getBoolean(ARG_PAYMENT_METHOD_SELECTED)
        fromReqDetail = bundle.getBoolean(ARG_FROM_REQ_DETAIL)
    }

    /**
     * Uses the same keys that initFromBundle reads, so a recreated screen gets back the same debt,
     * selection state and origin flag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ARG_DEBT_DATA, debt)
        outState.putBoolean(ARG_PAYMENT_METHOD_SELECTED, paymentMethodSelected)
        outState.putBoolean(ARG_FROM_REQ_DETAIL, fromReqDetail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentViewModel = getViewModel()
        requestViewModel = getViewModel()

        // The three lambdas handle the result, an error and the loading state, in that order.
        observe(paymentViewModel.debtPaymentResource, {
            val paymentIntent = it.paymentIntent
            // A null intent, or one already confirmed, needs no client-side step and counts as
            // paid.
            if (paymentIntent != null) {
                if (!paymentIntent.isConfirmed) {
                    if (paymentIntent.isGooglePay)
                        googlePayWrapper.confirmPayment(paymentIntent)
                    else {
                        // A new wrapper is made for each confirmation, and onActivityResult passes
                        // Stripe results to the latest one.
                        paymentIntentWrapper = PaymentIntentWrapper(this)
                        paymentIntentWrapper?.confirmPayment(paymentIntent)
                    }
                } else showSuccessDialog()
            } else
                showSuccessDialog()
        }, {
            showFailureDialog()
        }, { loading ->
            loader(loader = loading)
        })

        // Opens the ride detail for the request that the info icon fetched from history.
        observe(requestViewModel.requestResource, {
            Navigator.goToTaxiDetailActivity(this, it, true)
        }, {
            showSnackError(getString(R.string.generic_error_title))
        }, { loading ->
            loader(loader = loading)
        })

        binding = DebtDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<TextView>(R.id.toolbar_title).setText(R.string.debt_detail_title)
        findViewById<View>(R.id.close).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        binding.rideName.text = getString(R.string.debt_detail_ride_label, debt.humanReadableRequestId)
        binding.paymentAmount.text = Utils.getPriceByLocate(debt.amount, debt.currency)
        // The list screen closes after a choice and returns through ARG_SELECT_PAYMENT_METHOD;
        // on-board and VDCPAY methods are excluded.
        binding.paymentMethodContainer.setOnClickListener {
            Navigator.goToPaymentsList(
                activity = this,
                closeAfterSelect = true,
                unsupportedMethods = hashSetOf(PaymentMethodTypeEnum.ON_BOARD, PaymentMethodTypeEnum.VDCPAY),
                requestCode = ARG_SELECT_PAYMENT_METHOD
            )
        }


        // Hides the ride info icon when the screen was opened with the request-detail flag set.
        if (fromReqDetail) binding.rideInfoIcon.visibility = View.GONE

        binding.rideInfoIcon.click {
            requestViewModel.getRequestFromHistory(debt.requestId)
        }

        // The enabler lambda is read again on each configure call, so configure must run after
        // paymentMethodSelected changes.
        binding.nextButton.setEnabler { paymentMethodSelected }
        binding.nextButton.click {

            paymentViewModel.extinguishDebt(debt.paymentId)
        }
        binding.nextButton.configure()

        if (paymentMethodSelected) configureMethodSelected()

        googlePayWrapper = GooglePayWrapper()
        googlePayWrapper.init(this, handleGooglePayListener)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ARG_SELECT_PAYMENT_METHOD && resultCode == Activity.RESULT_OK) {
            paymentMethodSelected = true
            configureMethodSelected()
        } else super.onActivityResult(requestCode, resultCode, data)

        // Runs for every activity result, including the method-selection result, and the wrapper
        // receives the request and result codes to handle.
        paymentIntentWrapper?.handleStripe(requestCode, resultCode, data, handleListener)

    }


    private val handleListener = object : PaymentIntentWrapper.HandlerListener {
        override fun onError(exc: Exception) {
            showFailureDialog()
        }

        override fun onSuccess(paymentIntentResult: PaymentIntentResult) {
            val paymentIntent = paymentIntentResult.intent
            // Succeeded and RequiresCapture count as paid. RequiresPaymentMethod, RequiresAction
            // and Canceled count as failed. RequiresConfirmation, Processing and any other status
            // leave the screen as it is.
            when (paymentIntent.status) {
                StripeIntent.Status.Succeeded -> showSuccessDialog()

                StripeIntent.Status.RequiresPaymentMethod -> showFailureDialog()

                StripeIntent.Status.RequiresConfirmation -> {
                }

                StripeIntent.Status.RequiresAction -> showFailureDialog()

                StripeIntent.Status.Canceled -> showFailureDialog()

                StripeIntent.Status.RequiresCapture -> showSuccessDialog()

                StripeIntent.Status.Processing -> {
                }

                else -> {
                }
            }
        }

        override fun onDialogErrorClose() {
        }
    }

    private val handleGooglePayListener = object : GooglePayWrapper.HandlerGooglePayListener {

        override fun onGooglePaySuccess() {
            showSuccessDialog()
        }

        override fun onGooglePayCanceled() {
            showFailureDialog()
        }

        override fun onGooglePayFailed() {
            showFailureDialog()
        }
    }

    /**
     * No action is passed for the retry button, so the user stays on this screen and can tap pay
     * again.
     */
    private fun showFailureDialog() {
        DialogUtils.createOneButtonDialog(this, getString(R.string.debt_payment_failure_title),
            getString(R.string.debt_payment_failure_msg),
            getString(R.string.retry), null).show()
    }

    private fun showSuccessDialog() {
        DialogUtils.createOneButtonDialog(this, getString(R.string.debt_payment_success_title),
            getString(R.string.debt_payment_success_msg),
            getString(R.string.close)) {
            // RESULT_OK is set only after the user closes the success dialog, and the screen then
            // closes.
            setResult(Activity.RESULT_OK)
            finish()
        }.show()
    }

    private fun configureMethodSelected() {
        binding.paymentMethodLabel.text = getString(R.string.price_detail_payment_method_title)

        // Looks up the description and icon of the method currently selected on the shared EAUser
        // instance, not of anything passed back in the list screen's intent.
        val paymentInfo = EAUser.getInstance().getPaymentInfo(EAUser.getInstance().selectedPaymentMethod)

        binding.paymentMethodName.text = paymentInfo.description
        binding.paymentMethodIcon.setImageResource(paymentInfo.icon)
        binding.paymentMethodName.visibility = View.VISIBLE
        // Reconfigures the button so its enabler now sees the updated selection flag.
        binding.nextButton.configure()
    }

}
