/*
 * Lets the user pay a driver an amount they type in, then hands off to a feedback screen. The
 * screen starts with either full driver data or only a driver unique id, plus optional info data.
 * The amount dialog asks PaymentViewModel for payment data, and the response fills the price,
 * discount and total rows. A payment method must be chosen before the next button sends the
 * wepayment id to pagaAlVolo. A result that still needs confirming goes to GooglePayWrapper or
 * PaymentIntentWrapper, and both feed the same success and failure dialogs.
 */
package it.talvelix.activities_paga_al_volo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import it.talvelix.R
import it.talvelix.activities_info.InfoTemplateActivity
import it.talvelix.data.model.Coordinates
import it.talvelix.data.model.InfoData
import it.talvelix.data.model.PagaAlVoloPaymentDataRequest
import it.talvelix.data.model.PagaAlVoloPaymentDataResponse
import it.talvelix.data.model.QrDriverDataResponse
import it.talvelix.databinding.PagaAlVoloActivityBinding
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.asCent
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.forwardResult
import it.talvelix.ui.ext.getText
import it.talvelix.ui.ext.isApiSuccess
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.viewmodel.PaymentViewModel
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.Utils
import it.talvelix.wrappers.GooglePayWrapper
import it.talvelix.wrappers.PaymentIntentWrapper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.math.roundToInt

class PagaAlVoloActivity : BaseActivity() {

    companion object {
        private const val ARG_TAXI_DATA = "ARG_TAXI_DATA"
        private const val ARG_TAXI_UNIQUE_ID = "ARG_TAXI_UNIQUE_ID"
        /**
         * Neither getIntent puts this key, so only onSaveInstanceState fills it; a recreated
         * screen gets its price back this way.
         */
        private const val ARG_PAYMENT_DATA = "ARG_PRICE"
        private const val EXTRA_DATA = "EXTRA_DATA"
        /**
         * These request codes let onActivityResult tell the method picker's result from the
         * feedback screen's result.
         */
        private const val REQUEST_CODE_PAYMENT_METHOD = 200
        private const val REQUEST_CODE_FEEDBACK = 10

        /**
         * Use this when the driver data is already known, so the driver header is filled right
         * away in onCreate.
         */
        @JvmStatic
        fun getIntent(context: Context, driverData: QrDriverDataResponse, infoData: InfoData?) =
            Intent(context, PagaAlVoloActivity::class.java).apply {
                putExtra(ARG_TAXI_DATA, driverData)
                putExtra(EXTRA_DATA, infoData)
            }

        /**
         * Use this when only the id is known; the driver header is then filled from the driver
         * field of the payment data response.
         */
        @JvmStatic
        fun getIntent(context: Context, driverUniqueId: String, infoData: InfoData?) =
            Intent(context, PagaAlVoloActivity::class.java).apply {
                putExtra(ARG_TAXI_UNIQUE_ID, driverUniqueId)
                putExtra(EXTRA_DATA, infoData)
            }
    }

    private lateinit var binding: PagaAlVoloActivityBinding
    private lateinit var googlePayWrapper: GooglePayWrapper
    private lateinit var paymentViewModel: PaymentViewModel
    /**
     * Stays null until a payment intent needs confirming outside Google Pay; onActivityResult
     * passes every result to it once it exists.
     */
    private var paymentIntentWrapper: PaymentIntentWrapper? = null

    private var driverData: QrDriverDataResponse? = null
    private var driverUniqueId: String? = null
    /**
     * Stays null until the server returns a price; the next button's enabler and the price
     * dialog's dismiss callback both check it.
     */
    private var paymentData: PagaAlVoloPaymentDataResponse? = null
    private var infoData: InfoData? = null

    override fun initFromBundle(bundle: Bundle) {
        driverData = bundle.getParcelable(ARG_TAXI_DATA)
        driverUniqueId = bundle.getString(ARG_TAXI_UNIQUE_ID)

        infoData = bundle.getParcelable(EXTRA_DATA)

        // requestRidePrice builds its request from driverUniqueId or else driverData.unique_id, so
        // at least one of the two must be present.
        if (driverData == null && driverUniqueId == null) {
            throw RuntimeException("missing driver unique id")
        }

        paymentData = bundle.getParcelable(ARG_PAYMENT_DATA)
    }

    /**
     * Saving paymentData means a recreated screen shows the known price instead of opening the
     * amount dialog again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(ARG_TAXI_DATA, driverData)
        outState.putString(ARG_TAXI_UNIQUE_ID, driverUniqueId)
        outState.putParcelable(ARG_PAYMENT_DATA, paymentData)
        outState.putParcelable(EXTRA_DATA, infoData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        paymentViewModel = getViewModel()
        // A response whose status is not an API success shows the failure dialog and keeps the
        // previous paymentData.
        observe(paymentViewModel.pagaAlVoloDataResource, { response ->
            if (!response.status.isApiSuccess()) {
                showFailureDialog()
            } else {
                paymentData = response
                updateRideData(response)
            }
        }, {
            showFailureDialog()
        }, {
            loader(loader = it)
        })

        observe(paymentViewModel.pagaAlVoloResultResource, { requestResult ->
            if(!requestResult.isSuccess) {
                showFailureDialog()
            } else {
                val paymentIntent = requestResult.paymentIntent

                // A missing or already confirmed intent needs no further step, so the screen goes
                // straight to the feedback flow.
                if(paymentIntent == null || paymentIntent.isConfirmed) {
                    showSuccessDialog()
                } else if(paymentIntent.isGooglePay) {
                    googlePayWrapper.confirmPayment(paymentIntent)
                } else {
                    // The wrapper is kept in a field because its outcome comes back through
                    // onActivityResult.
                    paymentIntentWrapper = PaymentIntentWrapper(this)
                    paymentIntentWrapper?.confirmPayment(paymentIntent)
                }
            }
        }, {
            showFailureDialog()
        },{
            loader(loader = it)
        })

        binding = PagaAlVoloActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<TextView>(R.id.toolbar_title)
            .setText(R.string.paga_al_volo_payment_title)

        findViewById<View>(R.id.close).setOnClickListener { close() }

        findViewById<View>(R.id.toolbar_icon).apply {
            // The info icon is shown and made clickable only when info data was passed in.
            infoData?.let { data ->
                visibility = View.VISIBLE
                click {
                    Navigator.goToInfoTemplate(
                        this@PagaAlVoloActivity,
                        data,
                        InfoTemplateActivity.NavConfigurationOverride(
                            toolbarBack = true,
                            buttonNext = false
                        )
                    )
                }
            }
        }

        driverData?.let { updateDriverData(it) }

        binding.ridePriceContainer.click { requestRidePrice() }

        // Restored payment data is shown without asking again; otherwise the amount dialog opens
        // at once.
        paymentData?.let { updateRideData(it) } ?: requestRidePrice()

        // The excluded methods match those that paymentMethodSelected rejects, so the picker
        // cannot return a method that keeps the button disabled.
        binding.paymentMethodContainer.setOnClickListener {
            // start payment method selection
            Navigator.goToPaymentsList(
                activity = this,
                requestCode = REQUEST_CODE_PAYMENT_METHOD,
                closeAfterSelect = true,
                unsupportedMethods = hashSetOf(
                    PaymentMethodTypeEnum.ON_BOARD,
                    PaymentMethodTypeEnum.VDCPAY
                )
            )
        }

        // configureMethodSelected calls configure() again, so the enabled state is refreshed after
        // a method or a price arrives.
        binding.nextButton.setEnabler {
            paymentMethodSelected() && paymentData != null
        }

        binding.nextButton.click {
            // If the response had no wepayment id, the click does nothing.
            paymentData?.wepayment?.let {
                paymentViewModel.pagaAlVolo(it)
            }
        }
        binding.nextButton.configure()

        if (paymentMethodSelected())
            configureMethodSelected()


        // googlePayWrapper is set up last; the result observer only uses it after a payment
        // request has been sent.
        googlePayWrapper = GooglePayWrapper().apply {
            init(this@PagaAlVoloActivity, handleGooglePayListener)
        }
    }

    /**
     * True only for a non-null method other than ON_BOARD, VDCPAY or NONE; with no selection the
     * elvis gives false.
     */
    private fun paymentMethodSelected() =
        EAUser.getInstance().selectedPaymentMethod?.run {
            this != PaymentMethodTypeEnum.ON_BOARD
                    && this != PaymentMethodTypeEnum.VDCPAY
                    && this != PaymentMethodTypeEnum.NONE
        } ?: false

    private fun requestRidePrice() {
        DialogUtils.createDialogSelectTipAmount(
            this,
            false,
            getString(R.string.paga_al_volo_dialog_title),
            getString(R.string.paga_al_volo_dialog_hint),
            paymentData?.amount?.asCent() ?: 0.0,
            paymentData?.getCurrency() ?: Utils.getCurrency(),
            { amount ->
                paymentViewModel.getPaymentDataForPagaAlVolo(
                    PagaAlVoloPaymentDataRequest(
                        unique_id = driverUniqueId ?: driverData!!.unique_id!!,
                        amount = (amount * 100).roundToInt(),
                        coords = EASession.getInstance().currentUserLocation?.run {
                            Coordinates(
                                this.latitude,
                                this.longitude
                            )
                        }
                    )
                )
            },
            { if (paymentData == null) close() }
        )
            .show()
    }

    private fun updateRideData(data: PagaAlVoloPaymentDataResponse) {
        val currency = data.getCurrency() ?: Utils.getCurrency()

        binding.ridePriceAmount.text = Utils.getPriceByLocate(data.amount.asCent(), currency)
        binding.paymentAmount.text = Utils.getPriceByLocate(data.total.asCent(), currency)

        // The discount row is shown only when both discount and discount_name are non-null; if the
        // name is null, the inner let yields null and the elvis hides the row.
        data.discount?.let { discount ->
            data.discount_name?.let {
                binding.discountContainer.visibility = View.VISIBLE
                binding.discountLabel.text = data.discount_name
                binding.discountAmount.text =
                    Utils.getPriceByLocate(discount.asCent(), currency)
            }
        } ?: run {
            binding.discountContainer.visibility = View.GONE
        }

        // This fills the driver header for screens started with only a unique id.
        data.driver?.let { updateDriverData(it) }

        // The method description depends on the total, so it is recomputed whenever new payment
        // data arrives.
        if (paymentMethodSelected())
            configureMethodSelected()
    }

    private fun updateDriverData(driverData: QrDriverDataResponse) {
        binding.rideName.text = getText(
            R.string.paga_al_volo_payment_taxi_info,
            driverData.tag,
            driverData.license,
            driverData.model,
            driverData.plate
        )
    }

    private fun close() {
        // RESULT_CANCELED tells the caller that no payment was finished.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only one branch runs, but the Stripe wrapper below is offered every result, whichever
        // branch matched.
        when {
            requestCode == REQUEST_CODE_PAYMENT_METHOD &&
                    resultCode == RESULT_OK -> {
                configureMethodSelected()
            }
            requestCode == REQUEST_CODE_FEEDBACK -> {
                // The feedback screen's result is passed back to this screen's caller.
                forwardResult(resultCode, data)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }

        paymentIntentWrapper?.handleStripe(requestCode, resultCode, data, handleListener)
    }

    private fun showFailureDialog() {
        DialogUtils.createOneButtonDialog(
            this,
            getString(R.string.paga_al_volo_payment_failure_title),
            getString(R.string.paga_al_volo_payment_failure_msg),
            getString(R.string.got_it),
            null
        ).show()
    }

    /**
     * Success opens the feedback screen; if there is no wepayment id, nothing happens.
     */
    private fun showSuccessDialog() {
        paymentData?.wepayment?.let { wepayment ->
            Navigator.goToPagaAlVoloFeedback(
                activity = this,
                paymentId = wepayment,
                requestCode = REQUEST_CODE_FEEDBACK
            )
        }
    }

    private fun configureMethodSelected() {
        binding.paymentMethodLabel.text = getString(R.string.price_detail_payment_method_title)
        val shortPaymentMethodDescription = EAUser.getInstance()
            .getShortPaymentMethodDescription(paymentData?.total?.toDouble()?.div(100))
        binding.paymentMethodName.text = shortPaymentMethodDescription.text
        binding.paymentMethodIcon.setImageResource(
            EAUser.getInstance().getPaymentInfo(EAUser.getInstance().selectedPaymentMethod).icon
        )
        binding.paymentMethodName.setTextColor(
            ContextCompat.getColor(
                this,
                shortPaymentMethodDescription.color
            )
        )
        binding.paymentMethodName.visibility = View.VISIBLE
        // The button state is re-evaluated now that a method may be selected.
        binding.nextButton.configure()
    }

    /**
     * Statuses reported by the Stripe PaymentIntentResult decide which dialog is shown.
     */
    private val handleListener: PaymentIntentWrapper.HandlerListener = object : PaymentIntentWrapper.HandlerListener {
        override fun onDialogErrorClose() {}
        override fun onError(e: java.lang.Exception) = showFailureDialog()
        override fun onSuccess(result: PaymentIntentResult) {
            when (result.intent.status) {
                // A payment that is only authorised (RequiresCapture) is counted as a success, the
                // same as Succeeded.
                StripeIntent.Status.Succeeded,
                StripeIntent.Status.RequiresCapture -> showSuccessDialog()

                StripeIntent.Status.RequiresPaymentMethod,
                // payment was canceled
                StripeIntent.Status.Canceled,
                StripeIntent.Status.RequiresAction -> showFailureDialog()
                else -> {}
            }
        }
    }

    private val handleGooglePayListener = object : GooglePayWrapper.HandlerGooglePayListener {
        override fun onGooglePaySuccess() = showSuccessDialog()

        // A Google Pay cancel shows the same failure dialog as an error.
        override fun onGooglePayCanceled() = showFailureDialog()

        override fun onGooglePayFailed() = showFailureDialog()
    }
}
