/*
 * Collects a card holder name and card details from a Stripe card widget, asks the payment view
 * model to add the card, and returns the new card id to the calling activity. onCreate sets up the
 * view models, prefills the holder name from the stored user, and watches the card result: success
 * finishes with RESULT_OK, an error shows a failure dialog, and loading states open or close the
 * progress dialog. The save button is enabled only while both the name and the card widget report
 * valid input.
 */
package it.talvelix.ui.view.payments

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.Button

import com.stripe.android.model.Card

import io.reactivex.Observable

import it.talvelix.R
import it.talvelix.databinding.ActivityPaymentCreditCardBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValid
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BasePaymentActivity
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.utility.DialogUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CreditCardActivity : BasePaymentActivity() {

    private lateinit var binding: ActivityPaymentCreditCardBinding

    var mCard: Card? = null

    var creditCardAddedId: String = ""

    var mUser: EAUser? = null

    lateinit var confirmButton: Button

    companion object {
        const val RESPONSE_FOR_RESULT = 200
        /**
         * On success this key carries the value 2, alongside the card id.
         */
        const val RESPONSE_FOR_RESULT_KEY = "CREDIT_CARD_RESPONSE_FOR_RESULT_KEY"
        const val RESPONSE_CREDIT_CARD_ID = "CREDIT_CARD_RESPONSE_ID"
    }

    //region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentCreditCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.stripeWidget.setPostalCodeRequired(true)
        paymentViewModel = getViewModel()
        userViewModel = getViewModel()
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }

        val toolbar = binding.toolbar.root
        val title = getString(R.string.title_activity_add_creditcard)
        configureToolbar(toolbar, 0, null, title, true)

        userViewModel?.run {
            // Each user loaded from storage overwrites the holder name field with that user's
            // complete name, even if something was already typed.
            observe(userInStorage, { user ->
                this@CreditCardActivity.mUser = user
                updateUserInUi()
            })
            getUserInStorage()
        }

        observe(
                paymentViewModel.creditCard,
                { creditCardSuccess ->
                    val intent = Intent()
                    intent.putExtra(RESPONSE_FOR_RESULT_KEY, 2)
                    // Id of the most recently added card, if any
                    intent.putExtra(RESPONSE_CREDIT_CARD_ID, creditCardSuccess.stripe?.credit_cards?.lastOrNull()?.id)
                    setResult(RESULT_OK, intent)
                    finish()
                },
                { throwableCreditCard ->
                    showFailureDialog(throwableCreditCard)
                },
                { loading ->
                    when (loading) {
                        // SHOW opens the progress dialog; any other loader value closes it.
                        HdxLoader.SHOW -> DialogUtils.showDialog(progressDialog)
                        else -> DialogUtils.closeDialog(progressDialog)
                    }
                }
        )

        // updateUi assigns the lateinit confirmButton, so it must run before initValidate and the
        // click binding, which would otherwise throw UninitializedPropertyAccessException.
        updateUi()
        initValidate()
        confirmButton.click {
            attemptActionsCreditCard()
        }
    }

    private fun updateUi() {
        confirmButton = binding.saveButton.root as Button
        binding.cardHolderName.run {
            hint = getString(R.string.billing_holder_name)
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            setImeOptions(EditorInfo.IME_ACTION_NEXT)
        }
        confirmButton.text = getString(R.string.save)
    }

    private fun updateUserInUi() {
        mUser?.let {
            binding.cardHolderName.setText(it.completeName)
        }
    }

    private fun initValidate() {
        // combineLatest emits only after both sources have emitted once, then on every change; for
        // example, a valid name with an incomplete card gives false and disables the button.
        Observable.combineLatest(
                binding.cardHolderName.isValidAndNotEmpty(),
                binding.stripeWidget.isValid()
        ) { t1: Boolean, t2: Boolean ->
            return@combineLatest t1 && t2
        }.subscribe({
            confirmButton.isEnabled = it
            confirmButton.isClickable = it
        }, {
            // Errors are only logged, and the button keeps the last enabled state it was given.
            it.message?.let { message -> Log.d("ERROR", message) }
        })
    }

    private fun attemptActionsCreditCard() {
        // If the widget yields no card params, a failure is posted through the view model and no
        // card is added.
        binding.stripeWidget.cardParams?.let {
            paymentViewModel.addCreditCard(it)
        } ?: run {
            paymentViewModel.postFailureCreditCard()
        }
    }

}
