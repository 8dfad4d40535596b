/*
 * Drives the signup form. It collects a name, a surname, a phone number with its country prefix,
 * an optional referral code and terms acceptance, then starts phone verification through the host
 * activity. A combined reactive check keeps the Next button enabled only while all four required
 * inputs are valid. Next validates a non-empty referral code through the view model first; that
 * check's success handler calls register, and an empty code goes straight to register. The view
 * model's userResponse, bearerToken and savedUser results are handled in turn: tokens are stored,
 * a token triggers getUser, and a saved user is routed onward by the activity, while deep-link
 * data can prefill fields and lock them.
 */
package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.braze.Braze
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import it.talvelix.R
import it.talvelix.data.model.Mobile
import it.talvelix.data.model.PartnerDeepLinkData
import it.talvelix.data.model.UserRequest
import it.talvelix.data.model.UserResponse
import it.talvelix.databinding.FragmentSignupBinding
import it.talvelix.logEvents.Events
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isCheckedAndTrue
import it.talvelix.ui.ext.isValidAndNotEmpty
import it.talvelix.ui.ext.isValidPhoneNumber
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.PreHomeActivity
import it.talvelix.ui.view.base.BaseAuthFragment
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.ui.view.signup.SignInSignupActivity
import it.talvelix.ui.view.spannable.SpannableStringBuilder
import it.talvelix.utility.Utils
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils
import java.util.Locale

class SignupFragment : BaseAuthFragment() {

    override var TAG: String = "SignupFragment"
    /**
     * Kept by the userResponse observer so the savedUser handler can pass it to checkWhereToGo; it
     * stays null until a response arrives.
     */
    private var mUserResponse: UserResponse? = null
    /**
     * Set by the partner deep-link observer and read by register, so registration_partner is null
     * when no partner data was delivered.
     */
    private var partnerDeepLinkData: PartnerDeepLinkData? = null
    private lateinit var binding: FragmentSignupBinding
    /**
     * Held so onDestroyView can dispose the combineLatest subscription, which keeps references to
     * this view's binding.
     */
    private var validationSubscription: Disposable? = null

    companion object {
        fun getInstance(): SignupFragment {
            return SignupFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only a PreHomeActivity host shows the bottom sign-in and skip buttons; other hosts hide
        // them and the powered logo. This runs on every resume, so the click handlers are set
        // again each time.
        if (mActivity is PreHomeActivity) {
            updateUi()
        } else {
            binding.fSignUpLlBottomButtons.visibility = View.GONE
            binding.poweredLogo.visibility = View.GONE
        }

        // The close button appears only when the activity was opened from the menu, and it
        // finishes the whole activity.
        if (mActivity.isFromMenu) {
            binding.fSignUpBtnClose.apply {
                visibility = View.VISIBLE
                click {
                    mActivity.finish()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initValidate() // enable the next button only while every field is valid

        binding.fSignUpBtnNext.text = getString(R.string.signup_code_redeemed_next_btn) // Move to Next
        // AllCaps upper-cases typed referral codes, matching the upper-casing in fromDeepLink; a
        // deep-link value delivered later disables the field again.
        binding.fSignUpReferralEt.apply {
            filters = arrayOf(InputFilter.AllCaps())
            isEnabled = true
            isClickable = true
        }
        binding.poweredLogo.visibility = View.GONE

        userViewModel.apply {
            // Each observe call takes a data handler, an error handler and a loader-state handler
            // that is forwarded to the activity. A valid referral goes straight into register,
            // while a failed check shows an error dialog and stops there.
            observe(isValidReferral,
                {
                    mEventsManager.trackEvent(
                        Events.signupMessage(
                            "isValidReferral -->" + isValidReferral,
                            "isValidReferral"
                        )
                    )
                    register()
                },
                {
                    mEventsManager.trackEvent(Events.signupError(it.message ?: "", "isValidReferral"))
                    mActivity.showDialogError(
                        getString(R.string.is_valid_referral_error_title),
                        getString(R.string.is_valid_referral_error_message)
                    )
                },
                {
                    mActivity.loader(loader = it)
                }
            )


            // Keeps the response for checkWhereToGo and hands its tokens to setToken.
            observe(userResponse,
                {
                    mUserResponse = it
                    setToken(it.tokens)
                },
                {
                    mEventsManager.trackEvent(Events.signupError(it.message ?: "", "userResponse"))
                    it.message?.let { s ->
                        mActivity.showSnackError(s)
                    }
                },
                {
                    mActivity.loader(loader = it)
                }
            )

            // A delivered bearer token triggers getUser, and any error message is shown as a
            // snackbar.
            observe(bearerToken,
                {
                    mEventsManager.trackEvent(
                        Events.signupMessage(
                            "bearerToken -->" + bearerToken,
                            "bearerToken"
                        )
                    )
                    getUser()
                },
                {
                    mEventsManager.trackEvent(Events.signupError(it.message ?: "", "bearerToken"))
                    it.message?.let { s ->
                        mActivity.showSnackError(s)
                    }
                },
                {
                    mActivity.loader(loader = it)
                }
            )

            // Last step of the chain: the referral code is cleared, the activity picks the next
            // screen from the stored response, and Braze switches to the saved user's _id.
            observe(savedUser,
                {
                    mEventsManager.trackEvent(
                        Events.signupMessage(
                            "savedUser -->" + savedUser,
                            "savedUser"
                        )
                    )
                    userViewModel.clearReferralCode()
                    mActivity.checkWhereToGo(mUserResponse)
                    Braze.getInstance(requireContext()).changeUser(it._id)
                },
                {
                    mEventsManager.trackEvent(Events.signupError(it.message ?: "", "savedUser"))
                    it.message?.let { s ->
                        mActivity.showSnackError(s)
                    }
                },
                {
                    mActivity.loader(loader = it)
                }
            )

            // Both deep-link sources fill fields through fromDeepLink, so empty values leave a
            // field editable and non-empty ones lock it.
            observe(referralCodeResource, { code ->
                binding.fSignUpReferralEt.fromDeepLink(code)
            })

            observe(deepLinkPartnerResource, { data ->
                partnerDeepLinkData = data

                binding.fSignUpReferralEt.fromDeepLink(data.code)
                binding.fSignUpNumberEt.fromDeepLink(data.phone)
                binding.fSignUpLastnameEt.fromDeepLink(data.surname)
                binding.fSignUpFirstnameEt.fromDeepLink(data.name)
            })

            // Requested after the observers above are registered, so the results reach those
            // handlers.
            getReferralCode()
            getPartnerDeepLinkData()
        }

        // Replaces any earlier code-sent callback with a no-op; only register installs the
        // callback that navigates to the code screen.
        mActivity.onCodeSentListener = {
        }

        // The referral check runs only for a non-empty code, and its success path calls register,
        // so both branches end in register.
        binding.fSignUpBtnNext.click {

            mEventsManager.trackEvent(Events.signupMessage("next_btn", "next_btn"))

            if (binding.fSignUpReferralEt.text.toString().isNotEmpty())
                isValidateReferral()
            else
                register()
        }

        binding.fSignUpTosPrivacyText.movementMethod =
            LinkMovementMethod.getInstance()

        // The terms text is built as word spans with underlined links. The tos_3 privacy link is
        // added only when its URL is non-empty, so the sentence has four or five parts.
        val builder = SpannableStringBuilder(mActivity)
            .append(R.string.tos_1)
            .appendWord(R.string.tos_2) {
                underline()
                    .click { Utils.fireBrowserIntent(mActivity, Utils.getPrivacyUrl()) }
            }
        if (Utils.getDraleliaPrivacyUrl().isNotEmpty()) {
            builder.appendWord(R.string.tos_3) {
                underline()
                    .click { Utils.fireBrowserIntent(mActivity, Utils.getDraleliaPrivacyUrl()) }
            }
        }
        builder.appendWord(R.string.tos_4)
            .appendWord(R.string.tos_5) {
                underline()
                    .click { Utils.fireBrowserIntent(mActivity, Utils.getTAndCUrl()) }
            }


        binding.fSignUpTosPrivacyText.setText(builder.toSpannableString())
    }

    /**
     * Only non-empty values are applied: the value is upper-cased with the default locale and the
     * field is disabled so the prefilled data can't be edited. A null or empty value leaves the
     * field unchanged.
     */
    private fun EditText.fromDeepLink(value: String?) {
        if (!value.isNullOrEmpty()) {
            this.setText(value.toUpperCase(Locale.getDefault()))
            this.isEnabled = false
        }
    }

    /**
     * Disposing and clearing the subscription lets a recreated view start a fresh one in
     * initValidate.
     */
    override fun onDestroyView() {
        validationSubscription?.dispose()
        validationSubscription = null
        super.onDestroyView()
    }

    /**
     * combineLatest emits only after each of the four sources has emitted at least once, then
     * again on every change. The button is enabled only when all four are true; for example, valid
     * names and number with the switch unchecked give false. Errors are only logged, so the button
     * keeps its last state.
     */
    private fun initValidate() {

        val isValidFirst = binding.fSignUpFirstnameEt
            .isValidAndNotEmpty()

        val isValidLast = binding.fSignUpLastnameEt
            .isValidAndNotEmpty()

        val isValidNumber = binding.fSignUpNumberEt
            .isValidPhoneNumber(binding.fSignUpCcp.selectedCountryCodeWithPlus)

        val isCheckedTos = binding.fSignUpSwTos
            .isCheckedAndTrue()

        validationSubscription = Observable.combineLatest(
                isValidFirst,
                isValidLast,
                isValidNumber,
                isCheckedTos,
            { isValidFirst1: Boolean, isValidLast1: Boolean, isValidNumber1: Boolean, isCheckedTos1: Boolean ->
                isValidFirst1 && isValidLast1 && isValidNumber1 && isCheckedTos1
            }).subscribe(
                { isValid -> binding.fSignUpBtnNext.apply { isEnabled = isValid; isClickable = isValid } },
                { error -> error.message?.let { Log.d("ERROR", it) } }
            )
    }

    private fun fakeValidate() {
        binding.fSignUpFirstnameEt.setText("Ajeje")
        binding.fSignUpLastnameEt.setText("Brazorf")
        binding.fSignUpNumberEt.setText("6502222222")
        binding.fSignUpCcp.setCountryForNameCode("AI")
        binding.fSignUpSwTos.isChecked = true
        binding.fSignUpBtnNext.apply { isEnabled = true; isClickable = true }
    }

    /**
     * This only starts the check; the outcome arrives through the isValidReferral observer.
     */
    private fun isValidateReferral() {
        userViewModel.apply {
            getIsValidateReferral(binding.fSignUpReferralEt.text.toString())
        }
    }

    /**
     * Shows the loader before verification starts. The installed callback navigates to GET_CODE
     * once the activity reports that the code was sent.
     */
    private fun register() {
        mEventsManager.trackEvent(Events.signupMessage("register", "register"))
        mActivity.loader(loader = HdxLoader.SHOW)
        mActivity.onCodeSentListener = {
            mEventsManager.trackEvent(Events.signupMessage("onCodeSentListener", "onCodeSentListener"))
            mActivity.goTo(SignInSignupActivity.SignUpDestination.GET_CODE)
        }

        // Stores the request on the activity for later steps. tc_accepted is always true here
        // because Next is enabled only while the terms switch is checked.
        mActivity.user = UserRequest(
            name = binding.fSignUpFirstnameEt.text.toString(),
            surname = binding.fSignUpLastnameEt.text.toString(),
            mobile = Mobile(
                prefix = binding.fSignUpCcp.selectedCountryCodeWithPlus,
                number = binding.fSignUpNumberEt.text.toString()
            ),
            registration_partner = partnerDeepLinkData?.partner,
            tc_accepted = true
        )

        // An empty referral field leaves the request's referral untouched.
        if (binding.fSignUpReferralEt.text.toString().isNotEmpty()) {
            mActivity.user?.referral = binding.fSignUpReferralEt.text.toString()
        }
        FirebaseAnalyticsUtils.sendActionAccount("PERSONAL_DATA_ADDED")

        val prefix = binding.fSignUpCcp.selectedCountryCodeWithPlus
        val number = binding.fSignUpNumberEt.text.toString()
        // a stored resend token means a code was already requested for this session
        if (mActivity.mResendToken == null) {
            mActivity.startPhoneNumberVerification(prefix, number)
        } else {
            mActivity.resendCode(prefix, number)
        }
    }

    /**
     * Called only from onResume for a PreHomeActivity host. Skip logs the onboard_skip event to
     * Braze and navigates home with result -1.
     */
    private fun updateUi() {

        mEventsManager.trackEvent(Events.signupMessage("updateUi", "updateUi"))

        binding.fSignUpLlBottomButtons.visibility = View.VISIBLE
        binding.fSignUpBtnPreHome.click {
            FirebaseAnalyticsUtils.sendActionAccount("ON_BOARDING_SIGNIN")
            Navigator.goToSignIn(mActivity)
        }
        binding.fSignUpBtnPreHomeNoThanks.click {
            FirebaseAnalyticsUtils.sendActionAccount("ON_BOARDING_SKIP")
            Braze.getInstance(requireContext()).logCustomEvent("onboard_skip")
            Navigator.goToHome(mActivity, result = -1)
        }
    }
}
