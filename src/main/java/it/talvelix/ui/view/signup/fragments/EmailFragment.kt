/*
 * Runs the email step of sign-up. The email field's validity stream turns the save button on and
 * off. Save sends the trimmed email to the shared UserViewModel, whose success, error and loading
 * results go to the hosting SignInSignupActivity. Skip moves the flow on without saving. The
 * validation subscription lasts from onViewCreated until onDestroyView.
 */
package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import io.reactivex.disposables.Disposable
import it.talvelix.R
import it.talvelix.data.model.UserRequest
import it.talvelix.databinding.FragmentSignupEmailBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidEmail
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.signup.SignInSignupActivity
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils
import it.talvelix.ui.view.base.BaseFragment

class EmailFragment : BaseFragment() {
    lateinit var mActivity: SignInSignupActivity
    private lateinit var binding: FragmentSignupEmailBinding
    private var validationSubscription: Disposable? = null

    /**
     * Scoped to the activity, so this fragment shares one UserViewModel with the activity,
     * including deepLinkReferralEmail.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupEmailBinding.inflate(
            inflater, container, false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if any other activity hosts this fragment.
        mActivity = activity as SignInSignupActivity
        mActivity.hideKeyboard()

        binding.fSignupEmailBtnSave.text = getString(R.string.signup_email_save_btn)

        initValidate()

        // On success an analytics event is sent and the flow advances; an error with a null
        // message shows nothing.
        observe(userViewModel.updateUserResponse, {
            FirebaseAnalyticsUtils.sendActionAccount("EMAIL_ADDED")
            mActivity.onEmailStepComplete()
        }, {
            it.message?.let { it1 -> mActivity.showSnackError(it1) }
        }, {
            mActivity.loader(loader = it)
        })

        // Fills the field only when a referral deep link supplied an email.
        userViewModel.deepLinkReferralEmail?.let {
            binding.fSignupEmailEtEmail.setText(it)
        }

        binding.signUpBaseLayout.apply {
            setBackButton {
                mActivity.onBackPressed()
            }
            setTitle(R.string.signup_email_title)
            setText(R.string.signup_email_label)
            setLottie(R.raw.email, -1)
        }

        binding.fSignupEmailBtnSave.click {
            userViewModel.updateUser(
                UserRequest(email = binding.fSignupEmailEtEmail.text.toString().trim())
            )
        }

        binding.fSignupEmailBtnSkip.click {
            mActivity.onEmailStepComplete()
        }
    }

    override fun onDestroyView() {
        // Nulling after dispose keeps a later view from reusing a finished subscription.
        validationSubscription?.dispose()
        validationSubscription = null
        super.onDestroyView()
    }

    private fun initValidate() {
        // A stream error is only logged, so the button keeps its last state.
        validationSubscription = binding.fSignupEmailEtEmail.isValidEmail().subscribe({
            binding.fSignupEmailBtnSave.apply {
                isEnabled = it
                isClickable = it
            }
        }, {
            it.message?.let { message ->
                Log.d("ERROR", message)
            }
        })
    }

    companion object {
        private const val TAG = "EmailFragment"
        fun getInstance(): EmailFragment = EmailFragment()
    }
}
