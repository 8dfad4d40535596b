/*
 * Screen that collects a subscription code, password and user code and submits them as a
 * SubscriberTTModel through the payment view model. onCreate wires the stored-user and
 * subscriberTT observers, then binds the views, validation and click handler in that order. The
 * confirm button is enabled only while the code and password checks both pass. On success the
 * screen returns RESULT_OK and finishes, on error it shows a failure dialog, and loader events
 * show or hide the progress dialog.
 */
package it.talvelix.ui.view.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import it.talvelix.R
import it.talvelix.data.model.SubscriberTTModel
import it.talvelix.databinding.ActivityPaymentSubscriberTtBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidAndNotEmpty
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BasePaymentActivity
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.utility.DialogUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SubscriberTTActivity : BasePaymentActivity() {

    private lateinit var binding: ActivityPaymentSubscriberTtBinding

    /**
     * Starts from the shared EAUser instance and is replaced whenever the stored user is emitted.
     */
    private var mUser: EAUser = EAUser.getInstance()
    lateinit var subscriptionCode: EditText
    lateinit var subscriptionPassword: EditText
    lateinit var subscriptionUserCode: EditText
    lateinit var confirmButton: Button

    companion object {
        const val RESPONSE_SUBSCRIBER_TT_FOR_RESULT_KEY = "RESPONSE_SUBSCRIBER_TT_FOR_RESULT_KEY"
        const val RESPONSE_FOR_RESULT = 600
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentSubscriberTtBinding.inflate(layoutInflater)
        setContentView(binding.root)

        paymentViewModel = getViewModel()
        userViewModel = getViewModel()

        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
        configureToolbar(binding.toolbar.root, title = getString(R.string.subscription_label), showBack = true)
        // userViewModel is nullable, so both the observer and the load request are skipped when it
        // is null.
        userViewModel?.run {
            observe(this.userInStorage, { user ->
                mUser = user
            })
            // The load is requested after the observer is registered, so the emitted user reaches
            // mUser.
            this.getUserInStorage()
        }
        paymentViewModel.run {
            // The three callbacks handle success, error and loader state, and each one closes or
            // toggles the same progressDialog.
            observe(this.subscriberTT, { newSubscriberTT ->
                DialogUtils.closeDialog(this@SubscriberTTActivity.progressDialog)
                val returnIntent = Intent()
                // The caller reads this value under RESPONSE_SUBSCRIBER_TT_FOR_RESULT_KEY, and the
                // emitted subscriber itself is not passed back.
                returnIntent.putExtra(RESPONSE_SUBSCRIBER_TT_FOR_RESULT_KEY, 59)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }, { error ->
                DialogUtils.closeDialog(this@SubscriberTTActivity.progressDialog)
                this@SubscriberTTActivity.showFailureDialog(error)
            }, { loader ->
                when (loader) {
                    // Any loader value other than SHOW hides the dialog.
                    HdxLoader.SHOW ->
                        DialogUtils.showDialog(this@SubscriberTTActivity.progressDialog)
                    else ->
                        DialogUtils.closeDialog(this@SubscriberTTActivity.progressDialog)
                }
            })
        }
        // updateUi assigns the lateinit views, so initValidate and the click listener would throw
        // UninitializedPropertyAccessException if they ran first.
        updateUi()
        initValidate()
        confirmButton.click {
            addNewSubscription()
        }

    }

    private fun updateUi() {
        subscriptionCode = binding.subscriptionCode
        subscriptionPassword = binding.subscriptionPassword
        subscriptionUserCode = binding.subscriptionUserCode
        // The included layout's root is cast to Button, and the cast throws if that root is some
        // other view type.
        confirmButton = binding.confirmButton.root as Button
        confirmButton.text = getString(R.string.add_subscription)
    }

    private fun initValidate() {

        // combineLatest emits only after both fields have emitted once, then on every change, and
        // the button is enabled only when both the code check (3, 8) and the password check (4, 8)
        // report true. The user code field is never validated. An error is only logged, and the
        // button keeps its last state.
        Observable.combineLatest(
                subscriptionCode.isValidAndNotEmpty(3, 8),
                subscriptionPassword.isValidAndNotEmpty(4, 8),
                BiFunction { t1: Boolean, t2: Boolean -> t1 && t2 }
        ).subscribe(
                { valid ->
                    confirmButton.isEnabled = valid
                    confirmButton.isClickable = valid
                }, { error ->
            error.message?.let { Log.d("ERROR", it) }
        })
    }

    /**
     * All three fields are read as typed, so user_id may be empty because nothing validates it.
     */
    private fun addNewSubscription() {
        val newSubscriptionTT = SubscriberTTModel(
                subscriber_id = subscriptionCode.text.toString(),
                password = subscriptionPassword.text.toString(),
                user_id = subscriptionUserCode.text.toString()
        )
        // The outcome arrives through the subscriberTT observer set in onCreate, not as a return
        // value.
        paymentViewModel.addSubscriberTT(
                newSubscriptionTT
        )
    }

}
