/*
 * Collects a subscription code, password and user code during sign-up and sends them to the
 * payment view model. onViewCreated wires everything up: it binds the view models and observes the
 * submission result. A success moves the host activity to the email step, and a failure shows a
 * snackbar. It also starts live validation that enables or disables the confirm button. onResume
 * asks the shared user view model to reload the user, and onDestroyView disposes the validation
 * subscription.
 */
package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import it.talvelix.R
import it.talvelix.data.model.SubscriberTTModel
import it.talvelix.databinding.FragmentSignupSubscriberTtBinding
import it.talvelix.ui.adapter.BasePaymentAdapter
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidAndNotEmpty
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.signup.SignInSignupActivity
import it.talvelix.ui.viewmodel.PaymentViewModel
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.DialogUtils
import it.talvelix.utility.Utils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SubscriberTTFragment : BaseFragment() {

    override var TAG = "SubscriberTTFragment"

    lateinit var mActivity: SignInSignupActivity

    lateinit var paymentViewModel: PaymentViewModel
    /**
     * Kept as a Lazy from activityViewModels, so the instance is shared with the host activity and
     * is only resolved when onResume first reads value.
     */
    private lateinit var userViewModel: Lazy<UserViewModel>

    lateinit var mAdapter: BasePaymentAdapter

    private lateinit var mDialog: MaterialDialog

    private lateinit var binding: FragmentSignupSubscriberTtBinding

    /**
     * Nullable so that both onDestroyView and a repeated initValidate can dispose whatever
     * subscription is current without checking state first.
     */
    private var validationSubscription: Disposable? = null

    companion object {
        fun getInstance() = SubscriberTTFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupSubscriberTtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unchecked cast: hosting this fragment in any other activity throws ClassCastException
        // here.
        mActivity = activity as SignInSignupActivity

        userViewModel = activityViewModels()
        // Resolved through Koin for this fragment, unlike the user view model, which is shared
        // through the activity.
        paymentViewModel = getViewModel<PaymentViewModel>()

        // The callbacks are success, error and loading, in that order; an error whose message is
        // null shows nothing.
        observe(paymentViewModel.subscriberTT,
            {
                mActivity.hideKeyboard()
                mActivity.goTo(SignInSignupActivity.SignUpDestination.EMAIL)
            },
            {
                it.message?.let { mActivity.showSnackError(it) }
            },
            { loader ->
                mActivity.loader(loader = loader)
            }
        )

        mAdapter = BasePaymentAdapter()

        binding.fSignupNoMembershipCode.click { showNoMemebershipCodeDialog() }

        binding.confirmButton.text = getString(R.string.confirm)
        binding.confirmButton.click { addNewSubscription() }

        // Must run after the binding is inflated in onCreateView, because it reads the code and
        // password fields.
        initValidate()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return after the browser is opened from the dialog.
        userViewModel.value.getUser()
    }

    override fun onDestroyView() {
        validationSubscription?.dispose()
        validationSubscription = null
        super.onDestroyView()
    }

    private fun initValidate() {

        val firstObservable = binding.subscriptionCode.isValidAndNotEmpty(3, 8)
        val secondObservable = binding.subscriptionPassword.isValidAndNotEmpty(4, 8)

        // Confirm stays disabled until both fields pass: code 3 to 8 characters, password 4 to 8.
        // combineLatest emits only after each field has emitted once, and the returned disposable
        // is kept and disposed when the view is destroyed.
        validationSubscription?.dispose()
        validationSubscription = Observable.combineLatest(
            firstObservable, secondObservable,
            BiFunction { t1: Boolean, t2: Boolean -> t1 && t2 }
        ).subscribe(
            { isValid ->
                binding.confirmButton.isEnabled = isValid
                binding.confirmButton.isClickable = isValid
            },
            { e: Throwable? ->
                e?.message?.let {
                    Log.d("ERROR", it)
                }
            }
        )
    }

    private fun addNewSubscription() {
        // Field text is passed as typed, in the order code, password, user code; the user code is
        // not validated, so it may be empty.
        paymentViewModel.addSubscriberTT(
            SubscriberTTModel(
                binding.subscriptionCode.text.toString(),
                binding.subscriptionPassword.text.toString(),
                binding.subscriptionUserCode.text.toString()
            )
        )
    }

    private fun showNoMemebershipCodeDialog() {

        // A new dialog is built on every tap and replaces mDialog. The first button opens a web
        // page in the browser, and the second has an empty action.
        mDialog = DialogUtils.createTwoButtonsDialog(
            mActivity,
            getString(R.string.subscription_label),
            getString(R.string.no_subscription_code_message),
            getString(R.string.discover_more),
            getString(R.string.got_it),
            { Utils.fireBrowserIntent(mActivity, "https://www.cab-cooperative.example") },
            {}
        )
        if (!mDialog.isShowing) {
            mDialog.show()
        }
    }

}
