/*
 * Collects a phone number with a country prefix, enables the verify button only while the number
 * validates, and on confirmation asks the payment view model to add it as a BancomatPay method. A
 * successful add then sets BPAY as the default payment method, and only that second result
 * finishes the screen with RESULT_OK. Both observers share progressDialog, and paymentViewModel
 * must be assigned in onCreate before the observers and restore run. The activity also handles the
 * Satispay pre-authorisation result in onActivityResult.
 */
package it.talvelix.ui.view.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.widget.Toolbar

import com.hbb20.CountryCodePicker
import com.satispay.satispayintent.SatispayIntent

import it.talvelix.R
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidPhoneNumber
import it.talvelix.ui.ext.observe
import it.talvelix.ui.ext.onDone
import it.talvelix.ui.view.base.BasePaymentActivity
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel

class BancomatPayActivity : BasePaymentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_bancomatpay)
        paymentViewModel = getViewModel()

        // Runs after setContentView and the view model assignment, so restored state finds the
        // layout and paymentViewModel in place.
        savedInstanceState?.let { onRestoreInstanceState(it) }

        with(findViewById<View>(R.id.toolbar) as Toolbar) {
            configureToolbar(this, title = getString(R.string.add_bancomatpay), showBack = true)
        }
        initView()
        initObserver()
        initClickListener()
        initValidate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Satispay app request
        if (requestCode == SatispayHelper.REQUEST_PRE_AUTHORIZED_PAYMENTS) {
            // Both the result code and the returned intent build the status, and an invalid
            // request shows its code as the dialog text.
            val apiStatus = SatispayIntent.ApiStatus.from(resultCode, data)
            if (apiStatus.isValidRequest) {
                paymentViewModel.getUserForSatispayPreAuth(300)
            } else {
                showDialogError(message = apiStatus.code.toString())
            }
        }
    }

    private fun initView() {
        (findViewById<View>(R.id.verify_number_tv) as Button).text = getString(R.string.action_verify_number)
    }

    private fun initObserver() {
        // The success callback does not finish; it chains into setDefaultMethodPayment, whose
        // outcome arrives through defaultPaymentMethodAfterSelected below.
        observe(paymentViewModel.bancomatPayResponse, {
            paymentViewModel.setDefaultMethodPayment(PaymentMethodTypeEnum.BPAY)
        }, {
            // An error with a null message shows no dialog.
            it.message?.let { message ->
                showDialogError(getString(R.string.generic_error_title), message)
            }
        }, {
            // Every loader state other than SHOW closes the progress dialog.
            when (it) {
                HdxLoader.SHOW -> {
                    DialogUtils.showDialog(progressDialog)
                }
                else -> {
                    DialogUtils.closeDialog(progressDialog)
                }
            }
        })

        observe(paymentViewModel.defaultPaymentMethodAfterSelected, {
            DialogUtils.closeDialog(progressDialog)
            val intent = Intent()
            // The caller reads the outcome from the result intent under RESPONSE_FOR_RESULT_KEY.
            intent.putExtra(RESPONSE_FOR_RESULT_KEY, 56)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, {
            it.message?.let { message ->
                DialogUtils.closeDialog(progressDialog)
                // finish is handed to showDialogError as its callback, so this failure closes the
                // screen rather than leaving it open for a retry.
                showDialogError(message = message) {
                    finish()
                }
            }
        }, {
            when (it) {
                HdxLoader.SHOW -> {
                    DialogUtils.showDialog(progressDialog)
                }
                else -> {
                    DialogUtils.closeDialog(progressDialog)
                }
            }
        })
    }

    private fun initClickListener() {
        // The keyboard Done action checks the same enabled flag that validation sets, so an
        // invalid number is never submitted from the keyboard.
        findViewById<EditText>(R.id.number_et).onDone { if (findViewById<View>(R.id.verify_number_tv).isEnabled) verifyNumberClick() }
        findViewById<View>(R.id.verify_number_tv).click { verifyNumberClick() }
    }

    private fun initValidate() {
        // The country code is read when validation is set up; a later change in the picker sets
        // it up again with the new code.
        val validation = findViewById<EditText>(R.id.number_et).isValidPhoneNumber(findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCodeWithPlus)
            .subscribe({ isValid ->
                run {
                    (findViewById<View>(R.id.verify_number_tv) as Button).apply {
                        isEnabled = isValid
                        isClickable = isValid
                    }
                }
            }, {
                Log.d("ERROR", it.message)
            })
        findViewById<CountryCodePicker>(R.id.ccp).setOnCountryChangeListener {
            // The old subscription is disposed first so only one validator drives the button after
            // each country change.
            validation.dispose()
            initValidate()
        }
    }

    private fun verifyNumberClick() {
        // The analytics event is sent on every attempt, before the request starts.
        FirebaseAnalyticsUtils.sendActionPayment("BANCOMATPAY_ADD")
        paymentViewModel.addBancomatPay(number = getNumber())
    }

    private fun getNumber(): String {
        // A leading "00" becomes "+", e.g. "0039" gives "+39"; the typed digits are then appended
        // with no separator, so "3331234567" gives "+393331234567".
        var number: String = findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCodeWithPlus.replace(Regex("^00"), "+")
        number += findViewById<EditText>(R.id.number_et).text
        return number
    }

    private fun openDIalogError() {
    }

    companion object {
        const val RESPONSE_FOR_RESULT_KEY = "BANCOMATPAY_RESPONSE_FOR_RESULT_KEY"
        const val RESPONSE_FOR_RESULT = 500
    }
}
