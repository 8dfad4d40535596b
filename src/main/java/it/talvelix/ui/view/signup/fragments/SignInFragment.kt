/*
 * Drives the phone-number sign-in screen. A live check on the typed text enables the next button,
 * and pressing that button or the keyboard's done action asks the view model to validate the
 * number. On a valid result the fragment stores the number on the host activity and starts or
 * resends phone verification, and a code-sent callback then moves the activity to the code entry
 * step. Separate observers handle the later stages: they pass the response tokens to the view
 * model, fetch the user when a bearer token arrives, and go home once a saved user appears. The
 * host activity is shared for loaders, errors, navigation and verification state.
 */
package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.braze.Braze

import io.reactivex.disposables.Disposable

import it.talvelix.R
import it.talvelix.data.model.Mobile
import it.talvelix.data.model.UserRequest
import it.talvelix.data.model.UserResponse
import it.talvelix.databinding.FragmentSignInBinding
import it.talvelix.logEvents.Events
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidPhoneNumber
import it.talvelix.ui.ext.observe
import it.talvelix.ui.ext.onDone
import it.talvelix.ui.view.base.BaseAuthFragment
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.ui.view.signup.SignInSignupActivity

class SignInFragment : BaseAuthFragment() {

    companion object {
        fun getInstance(): SignInFragment {
            return SignInFragment()
        }

        private const val TEST_PHONE = "6502222222"
        private const val TEST_COUNTRY = "AI"
    }

    override var TAG: String = "SignInFragment"
    private lateinit var binding: FragmentSignInBinding
    /**
     * Holds the live validation subscription so onDestroyView can dispose it along with the
     * binding.
     */
    private var validationSubscription: Disposable? = null
    /**
     * Public and set only by the userResponse observer, so it stays null until a response arrives.
     */
    var mUserResponse: UserResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = userViewModel
        // Each observe call takes a success handler and an error handler, and some also take a
        // loader handler that forwards loader states to the activity.
        observe(viewModel.isValidNumber, { aBoolean ->
            mEventsManager.trackEvent(Events.signInMessage("isValidNumber -->" + viewModel.isValidNumber, "isValidNumber"))

            // A true result continues straight into verification, and false stops the flow with a
            // dialog.
            if (aBoolean) {
                signIn()
            } else {
                // The loader was shown when validation started, so it must be hidden here.
                mActivity.loader(loader = HdxLoader.HIDE)
                mActivity.showDialogError(
                    getString(R.string.error_invalid_mobile_number_title),
                    getString(R.string.error_invalid_mobile_number)
                )

            }
        }, { throwable ->
            mEventsManager.trackEvent(Events.signInError(throwable.message ?: "", "isValidNumber"))

            mActivity.showSnackError(throwable.message ?: "")
        }, { loader ->
            mActivity.loader(loader = loader)

        }
        )


        observe(viewModel.userResponse, { userResponse ->
            mUserResponse = userResponse
            viewModel.setToken(userResponse.tokens)

        }, { throwable ->
            mEventsManager.trackEvent(Events.signInError(throwable.message ?: "", "userResponse"))

            throwable.message?.let { mActivity.showSnackError(it) }
        }, { loader ->
            mActivity.loader(loader = loader)
        }
        )
        // The emitted token value is not used here. Each emission triggers getUser, whose result
        // is expected through the savedUser observer.
        observe(viewModel.bearerToken, {
            mEventsManager.trackEvent(Events.signInMessage("bearerToken -->" + viewModel.bearerToken, "bearerToken"))

            viewModel.getUser()
        }, { throwable ->
            mEventsManager.trackEvent(Events.signInError(throwable.message ?: "", "bearerToken"))

            throwable.message?.let { mActivity.showSnackError(it) }
        }
        )
        observe(viewModel.savedUser, { savedUser ->
            mEventsManager.trackEvent(Events.signInMessage("savedUser -->" + viewModel.savedUser, "savedUser"))

            // Braze is switched to the saved user's id after the home navigation call, on the same
            // callback.
            Navigator.goToHome(mActivity, result = -1)
            Braze.getInstance(requireContext()).changeUser(savedUser._id)
        }, { throwable ->
            mEventsManager.trackEvent(Events.signInError(throwable.message ?: "", "savedUser"))

            throwable.message?.let { mActivity.showSnackError(it) }
        }
        )

        // No-op until a number is submitted in goToGetCode()
        mActivity.onCodeSentListener = {}
        validationSubscription = initValidate()

        binding.fSignInBtnNext.text = this.getString(R.string.sign_in_ext_btn)
        binding.fSignInBtnNext.click { goToGetCode() }


        binding.fSignInEtNumber.onDone { goToGetCode() }


        // When opened from the menu, a close button finishes the activity. Otherwise a back button
        // defers to the activity's back handling.
        if (mActivity.isFromMenu) {
            binding.fSignInBtnClose.visibility = View.VISIBLE
            binding.fSignInBtnClose.click {
                mActivity.finish()
            }
        } else {
            binding.fSignInBtnBack.visibility = View.VISIBLE
            binding.fSignInBtnBack.click { mActivity.onBackPressed() }
        }
    }

    private fun goToGetCode() {
        mEventsManager.trackEvent(Events.signInMessage("goToGetCode  ", "goToGetCode"))
        // The listener is replaced at submit time, so a code-sent callback moves to the GET_CODE
        // step only after a number has been submitted from this screen.
        mActivity.onCodeSentListener = {
            mEventsManager.trackEvent(Events.signInMessage("onCodeSentListener  ", "onCodeSentListener"))

            mActivity.goTo(SignInSignupActivity.SignUpDestination.GET_CODE)
        }

        mActivity.hideKeyboard()

        val viewModel = userViewModel

        // The result does not come back from this call. It arrives in the isValidNumber observer,
        // which then calls signIn or shows the error dialog.
        viewModel.getIsValidateNumber(binding.fSignInEtNumber.text.toString())
    }

    override fun onDestroyView() {
        // Disposing before super stops the subscription from writing to a binding whose view is
        // gone.
        validationSubscription?.dispose()
        validationSubscription = null
        super.onDestroyView()
    }

    private fun initValidate(): Disposable {
        // The returned Disposable is kept and disposed when the view is destroyed.
        return binding.fSignInEtNumber.isValidPhoneNumber(binding.fSignInCcp.selectedCountryCodeWithPlus)
            .subscribe({ isValid ->
                binding.fSignInBtnNext.apply {
                    isEnabled = isValid
                    isClickable = isValid
                }
            }, { error ->
                error.message?.let { Log.d("ERROR", it) }

            })
    }

    // Fills in a test number and enables the next button
    private fun fakeValidate() {
        binding.fSignInEtNumber.setText(TEST_PHONE)
        binding.fSignInCcp.setCountryForNameCode(TEST_COUNTRY)
        binding.fSignInBtnNext.apply {
            isEnabled = true
            isClickable = true
        }
    }


    private fun signIn() {
        mEventsManager.trackEvent(Events.signInMessage("signin  ", "signin"))

        // The activity keeps this request so later steps can use the submitted mobile number.
        mActivity.user =
            UserRequest(mobile = Mobile(binding.fSignInCcp.selectedCountryCodeWithPlus, binding.fSignInEtNumber.text.toString()))
        val countryCodeISO = binding.fSignInCcp.selectedCountryCodeWithPlus
        val number = binding.fSignInEtNumber.text.toString()
        // With no resend token a fresh verification starts, and once the activity holds a token
        // the same number goes through resendCode instead.
        if (mActivity.mResendToken == null) {
            mActivity.startPhoneNumberVerification(countryCodeISO, number)
        } else {
            mActivity.resendCode(countryCodeISO, number)
        }
    }

    private fun getNumber(): String {
       // Joins the plus-prefixed country code directly to the typed digits with no separator, so
       // "+39" and "3331234567" give "+393331234567".
       return binding.fSignInCcp.selectedCountryCodeWithPlus + binding.fSignInEtNumber.text
    }
}
