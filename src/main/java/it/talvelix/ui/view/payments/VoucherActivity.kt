/*
 * Lets the user redeem a voucher code as account credit. On creation it binds the layout and gets
 * the payment and user view models. It then watches the stored user to show their current credit,
 * and watches the voucher result to update that credit, clear the field and play an animation. The
 * Done key and the button both call addToAccount, which logs an analytics event and asks the
 * payment view model to redeem the code. The button is enabled only while the validation stream
 * reports a valid, non-empty code.
 */
package it.talvelix.ui.view.payments

import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.databinding.DataBindingUtil
import it.talvelix.R
import it.talvelix.data.model.VoucherRequest
import it.talvelix.data.source.exception.ApiException
import it.talvelix.databinding.ActivityPaymentVoucherBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BasePaymentActivity
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.Utils
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VoucherActivity : BasePaymentActivity() {

    lateinit var binding: ActivityPaymentVoucherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_voucher)
        // Both view models must be assigned here, because the observers registered below read
        // them.
        paymentViewModel = getViewModel()
        userViewModel = getViewModel()

        savedInstanceState?.let { onRestoreInstanceState(it) }
        configureToolbar(binding.toolbar.root, title = getString(R.string.cta_pay_avail_credit_txt), centerTitle = true)
        (binding.addToAccount.root as Button).setText(R.string.add_credit_to_account)

        binding.voucherCode.uppercase()

        userViewModel?.apply {
            this@VoucherActivity.observe(
                userInStorage,
                onSuccess = {
                    binding.user = it
                    binding.credit = it.availableCredit
                    binding.currency = Utils.getCurrency(it.creditCurrency)
                },
                onFailure = {
                    it.message?.let { message -> showDialogError(message = message) }
                },
                onLoading = {
                    when (it) {
                        HdxLoader.SHOW -> DialogUtils.showDialog(progressDialog)
                        else -> DialogUtils.closeDialog(progressDialog)
                    }
                }
            )
            // The observer is attached before this fetch is triggered, so the loading, success and
            // failure states of the fetch reach the handlers above.
            getUserInStorage()
        }

        observe(paymentViewModel.voucher,
            onSuccess = {
                binding.voucherCode.setText("")
                binding.credit = it.wallet.user_credit.toDouble()
                DialogUtils.closeDialog(progressDialog)
                if (it.dialog == null) binding.animation.playAnimation()
                else DialogUtils.showDialog(DialogUtils.createOneButtonDialog(this,
                    it.dialog!!.title, it.dialog!!.message, it.dialog!!.button) {
                   binding.animation.playAnimation()
                })
            },
            onFailure = {
                val message = (it as? ApiException)?.message ?: getString(R.string.unknown_error)
                showDialogError(message = message)
            },
            onLoading = {
                when (it) {
                    HdxLoader.SHOW -> DialogUtils.showDialog(progressDialog)
                    else -> DialogUtils.closeDialog(progressDialog)
                }
            }
        )

        binding.voucherCode.setHint(getString(R.string.add_voucher_hint))

        binding.voucherCode.onDone(consumer = {
            addToAccount()
        })

        binding.addToAccount.root.click { addToAccount() }

        initValidate()
    }

    private fun initValidate() {
        // Each emission sets both enabled and clickable to the same flag, so an invalid code
        // blocks the Done path's twin, the button, entirely.
        binding.voucherCode.isValidAndNotEmpty().subscribe(
            {
                (binding.addToAccount.root as Button).isEnabled = it
                (binding.addToAccount.root as Button).isClickable = it
            },
            { it.message?.let { message -> Log.d("ERROR", message) } }
        )
    }

    private fun addToAccount() {
        Log.d("click", "click")
        FirebaseAnalyticsUtils.sendActionPayment("VOUCHER_REDEEM")
        // The code is trimmed before sending, so " AB12 " is sent as "AB12".
        paymentViewModel.redeemVoucher(VoucherRequest(binding.voucherCode.getText().trim()))
    }

    companion object {
        const val RESPONSE_FOR_RESULT = 400
        const val RESPONSE_FOR_RESULT_KEY = "VOUCHER_RESPONSE_FOR_RESULT_KEY"
    }

}
