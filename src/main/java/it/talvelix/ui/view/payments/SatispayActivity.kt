/*
 * Adds Satispay as a payment method: it checks a phone number, requests a pre-authorization token,
 * hands the token to the Satispay app and, once the app returns, checks the user's status before
 * making Satispay the default. Three observers on the shared paymentViewModel form a chain. The
 * verify button leads to satispayResponse, which launches the app. onActivityResult leads to
 * userForsatispayResponse, and an ACCEPTED status leads to defaultPaymentMethodAfterSelected,
 * which returns RESULT_OK. All three observers open and close the same progressDialog.
 */
package it.talvelix.ui.view.payments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button

import com.satispay.satispayintent.SatispayIntent

import it.talvelix.R
import it.talvelix.data.model.SatispayPreAuthorizationStatus
import it.talvelix.databinding.ActivityPaymentSatispayBinding
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidPhoneNumber
import it.talvelix.ui.ext.observe
import it.talvelix.ui.ext.onDone
import it.talvelix.ui.view.base.BasePaymentActivity
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.ui.viewmodel.PaymentViewModel
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SatispayActivity : BasePaymentActivity() {

    /**
     * Set in onCreate before any observer, listener or initValidate reads it.
     */
    private lateinit var binding: ActivityPaymentSatispayBinding

    companion object {
        /**
         * Key of the extra put into the result intent when Satispay becomes the default method.
         */
        const val RESPONSE_FOR_RESULT_KEY = "SATISPAY_RESPONSE_FOR_RESULT_KEY"
        const val RESPONSE_FOR_RESULT = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before the toolbar and views below are
        // configured.
        binding = ActivityPaymentSatispayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Assigned before the observe calls below, because they read its streams.
        paymentViewModel = getViewModel()

        savedInstanceState?.also { onRestoreInstanceState(it) }

        configureToolbar(
            toolbar = binding.toolbar.root,
            title = getString(R.string.add_satispay),
            showBack = true,
        )
        (binding.verifyNumberTv.root as Button).text = getString(R.string.action_verify_number)

        // Reacts to getSatispayPreAuth. If any link in the nested token chain is null, nothing
        // happens: no app launch and no dialog.
        observe(paymentViewModel.satispayResponse, { successBoolean ->
            successBoolean.user?.payment_account?.satispay?.pre_authorized_payments_token?.let { pat ->
                val satispayHelper = SatispayHelper(this, pat)

                if (satispayHelper.isValid()) {
                    val satispayIntent: Intent = satispayHelper.getIntent(pat)
                    // If the launch check fails, the user sees the same error dialog with the
                    // numeric code as for an invalid helper.
                    if (SatispayIntent.isIntentSafe(this, satispayIntent)) {
                        // Result is handled in onActivityResult with the same request code
                        startActivityForResult(satispayIntent, SatispayHelper.REQUEST_PRE_AUTHORIZED_PAYMENTS)
                    } else {
                        showDialogError(message = satispayHelper.apiStatus.code.toString())
                    }
                } else {
                    showDialogError(message = satispayHelper.apiStatus.code.toString())
                }
            }
        }, { throwable ->
            throwable.message?.let {
                showDialogError(
                    title = getString(R.string.generic_error_title),
                    message = it,
                )
            }
        }, { state ->
            when (state) {
                // Each of the three observers drives the same progressDialog: SHOW opens it and
                // any other state closes it.
                HdxLoader.SHOW -> {
                    DialogUtils.showDialog(progressDialog)
                }

                else -> {
                    DialogUtils.closeDialog(progressDialog)
                }
            }
        })

        // Reacts to the status request sent from onActivityResult. Only ACCEPTED continues the
        // flow.
        observe(paymentViewModel.userForsatispayResponse, { successBoolean ->
            when (successBoolean.payment_account?.satispay?.pre_authorization_status) {

                // PENDING, CANCELED and null each show the same message and finish without setting
                // a result.
                SatispayPreAuthorizationStatus.PENDING -> {
                    showSampleDialog(
                        message = getString(R.string.error_satispay_user_not_logged),
                        confirmListener = {
                            finish()
                        })
                }

                SatispayPreAuthorizationStatus.ACCEPTED -> {
                    // Its outcome arrives in the defaultPaymentMethodAfterSelected observer.
                    paymentViewModel.setDefaultMethodPayment(
                        type = PaymentMethodTypeEnum.SATISPAY
                    )
                }

                SatispayPreAuthorizationStatus.CANCELED -> {
                    showSampleDialog(
                        message = getString(R.string.error_satispay_user_not_logged),
                        confirmListener = {
                            finish()
                        })
                }

                null -> {
                    showSampleDialog(
                        message = getString(R.string.error_satispay_user_not_logged),
                        confirmListener = {
                            finish()
                        })
                }
            }
        }, { throwable ->
            throwable.message?.let {
                // Unlike the first observer, an error here also closes the screen once it is
                // confirmed.
                showDialogError(
                    title = getString(R.string.generic_error_title),
                    message = it,
                    confirmListener = {
                        finish()
                    },
                )
            }
        }, { state ->
            when (state) {
                HdxLoader.SHOW -> {
                    DialogUtils.showDialog(progressDialog)
                }

                else -> {
                    DialogUtils.closeDialog(progressDialog)
                }
            }
        })

        // In the shown code, this is the only path that sets RESULT_OK. The progress dialog is
        // closed before the result intent is built and the activity finishes.
        observe(paymentViewModel.defaultPaymentMethodAfterSelected, {
            DialogUtils.closeDialog(progressDialog)
            val intent = Intent().apply {
                putExtra(RESPONSE_FOR_RESULT_KEY, 47)
            }
            setResult(RESULT_OK, intent)
            finish()
        }, { throwable ->
            throwable.message?.let {
                // The progress dialog is closed first so it does not stay up behind the error
                // dialog.
                DialogUtils.closeDialog(progressDialog)
                showDialogError(
                    message = it,
                    confirmListener = {
                        finish()
                    })
            }
        }, { state ->
            when (state) {
                HdxLoader.SHOW -> {
                    DialogUtils.showDialog(progressDialog)
                }

                else -> {
                    DialogUtils.closeDialog(progressDialog)
                }
            }
        })

        // The keyboard Done action and the button share one entry point; onDone sends the request
        // only while the button is enabled.
        binding.numberEt.onDone { if (binding.verifyNumberTv.root.isEnabled) verifyNumberClick() }
        // A tap takes the same path as the keyboard Done action. Only the enabled state, set by
        // initValidate, gates it.
        binding.verifyNumberTv.root.click { verifyNumberClick() }

        // Runs after the listeners are set. Until the validator first emits, the button keeps its
        // layout state.
        initValidate()
    }

    /**
     * Only the request code used when launching the Satispay app is handled here. Other codes go
     * only to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SatispayHelper.REQUEST_PRE_AUTHORIZED_PAYMENTS) {
            // The status is built from the result code and the returned intent. A valid request
            // leads to the user status check, and otherwise the user sees the numeric code.
            val apiStatus = SatispayIntent.ApiStatus.from(resultCode, data)
            if (apiStatus.isValidRequest) {
                paymentViewModel.getUserForSatispayPreAuth(300)
            } else {
                showDialogError(message = apiStatus.code.toString())
            }
        }
    }

    /**
     * Each emission from the phone validator turns the verify button on or off.
     */
    private fun initValidate() {
        // The validator is built with the country code selected at this moment; a later change in
        // ccp rebuilds it with the new code.
        val validation = binding.numberEt.isValidPhoneNumber(binding.ccp.selectedCountryCodeWithPlus)
            .subscribe ({ isValid ->
                binding.verifyNumberTv.root.isEnabled = isValid
                // Clickability follows validity as well, so a disabled button also ignores click
                // handling.
                binding.verifyNumberTv.root.isClickable = isValid
            }, {
                    // Validator errors are only logged, and the button keeps its last state.
                    error -> error.message?.let { Log.d("ERROR", it)}
            })
        // Each country change disposes the current subscription before building a new one, so only
        // one validator drives the button.
        binding.ccp.setOnCountryChangeListener {
            validation.dispose()
            initValidate()
        }
    }


    private fun verifyNumberClick() {
        // The analytics event is sent on every attempt, before the request and regardless of its
        // outcome.
        FirebaseAnalyticsUtils.sendActionPayment("SATISPAY_ADD")
        // The response reaches the satispayResponse observer, which launches the Satispay app.
        paymentViewModel.getSatispayPreAuth(getNumber())
    }

    /**
     * A prefix starting with "00" has that leading "00" turned into "+", e.g. "0039" becomes "+39";
     * the number text is appended with no separator.
     */
    private fun getNumber(): String =
        "${binding.ccp.selectedCountryCodeWithPlus.replace(Regex("^00"), "+")}${binding.numberEt.text}"






    private fun openDialogError(){

    }
}
