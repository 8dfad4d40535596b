/*
 * Runs a phone-number sign-in and sign-up flow inside one activity by swapping screen fragments
 * into a single container, and moves to the next step when each screen or backend call finishes. A
 * phone code is checked either through Firebase phone auth or, on Huawei builds and as a fallback,
 * through an SMS sent by the user view model. Either way the result goes to
 * onSignInSignUpListener, which fills the shared UserRequest and passes it to the subclass's
 * authenticationCall. View-model observers set up in onCreate and onActivityResult codes move the
 * user through payments, email, addresses, loyalty card, parking terms and permissions. The launch
 * flags change where the flow ends, finishing early or returning a result.
 */
package it.talvelix.ui.view.signup

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks

import it.talvelix.R
import it.talvelix.activities_carte_fedelta.CartaFedeltaEditSpecificFragmentOnboarding
import it.talvelix.base.DraleLia
import it.talvelix.data.model.ActiveLoyalty
import it.talvelix.data.model.Loyalty
import it.talvelix.data.model.UserRequest
import it.talvelix.data.model.UserResponse
import it.talvelix.logEvents.Events
import it.talvelix.logEvents.EventsManager
import it.talvelix.models.constants.Constants
import it.talvelix.models.constants.PreferencesCodes
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.ui.view.signup.fragments.BillingAddressFragment
import it.talvelix.ui.view.signup.fragments.CodeRedeemedFragment
import it.talvelix.ui.view.signup.fragments.EmailFragment
import it.talvelix.ui.view.signup.fragments.GetCodeFragment
import it.talvelix.ui.view.signup.fragments.HomeAddressFragment
import it.talvelix.ui.view.signup.fragments.ParkingTermsFragment
import it.talvelix.ui.view.signup.fragments.PaymentsFragment
import it.talvelix.ui.view.signup.fragments.PermissionsFragment
import it.talvelix.ui.view.signup.fragments.SignInFragment
import it.talvelix.ui.view.signup.fragments.SignUpCompletedFragment
import it.talvelix.ui.view.signup.fragments.SignupFragment
import it.talvelix.ui.view.signup.fragments.SocialNumberFragment
import it.talvelix.ui.view.signup.fragments.SubscriberTTFragment
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.Utils
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Subclasses supply only authenticationCall; everything else, including being the container the
 * loyalty-card onboarding fragment calls back into, lives here.
 */
abstract class SignInSignupActivity : BaseActivity(), CartaFedeltaEditSpecificFragmentOnboarding.Container {

    /**
     * These keys serve both as intent extra names read in onCreate and as saved-state keys written
     * in onSaveInstanceState.
     */
    companion object {
        const val GO_TO_ADDRESS = "GO_TO_ADDRESS"
        const val ARG_USER_REQUEST = "ARG_USER_REQUEST"
        const val ARG_VERIFICATION = "ARG_VERIFICATION"
        const val ARG_PREFIX = "ARG_PREFIX"
        const val ARG_NUMBER = "ARG_NUMBER"
        const val EXTRA_USER_RESPONSE = "EXTRA_USER_RESPONSE"
        const val IS_FROM_MENU = "IS_FROM_MENU"
        const val GO_TO_PARKING_TERMS = "GO_TO_PARKING_TERMS"
        const val IS_FROM_SHOP = "IS_FROM_SHOP"
        const val IS_FROM_WELCOME = "IS_FROM_WELCOME"
    }

    /**
     * Every screen is committed under this one tag, so onBackPressed can look up the fragment on
     * screen by it and pick the back behaviour from its type.
     */
    private val TAG_FRAGMENT = "TAG_FRAGMENT_"
    /**
     * When true, the flow is being used only to collect an address, so the social-number and
     * address steps finish or go home instead of continuing onboarding.
     */
    var goToAddress: Boolean = false

    var isFromMenu: Boolean = false
    var goToParkingTerms: Boolean = false
    var isFromShop: Boolean = false
    /**
     * Together with isFromShop, a true value makes parking terms the last step: the activity
     * finishes there, with RESULT_OK when the step is completed.
     */
    var isFromWelcome: Boolean = false

    /**
     * Assigned in onCreate before any observer or callback that uses it, so touching it earlier
     * throws because it is lateinit.
     */
    lateinit var userViewModel: UserViewModel

    /**
     * True from the moment a Firebase verifyPhoneNumber request is sent until it completes or
     * fails, or until a backend SMS request succeeds; it is kept across recreation in saved state.
     */
    var verificationInProgress = false

    internal var mEventsManager: EventsManager = EventsManager.getInstance()

    /**
     * Built in onCreate; startPhoneNumberVerification and resendCode pass it to Firebase, so
     * neither may run before onCreate has assigned it.
     */
    lateinit var mCallbacks: OnVerificationStateChangedCallbacks

    /**
     * Filled by onCodeSent and handed to Firebase by resendCode, so a resend reuses the earlier
     * session; while it is null the resend acts like a fresh request.
     */
    var mResendToken: PhoneAuthProvider.ForceResendingToken? = null

    /**
     * Stored by startPhoneNumberVerification so that onVerificationFailed can fall back to a
     * backend SMS for the same number.
     */
    var number: String? = null

    var prefix: String? = null

    /**
     * The request being assembled across steps: firebase_token or code come from the listener
     * below, request_id from the backend SMS response; it is null until something outside this
     * file sets it.
     */
    var user: UserRequest? = null

    /**
     * A no-op until replaced; onCodeSent calls it once Firebase has sent the SMS.
     */
    var onCodeSentListener: () -> Unit = {}

    /**
     * Hides the loader first, then stores the proof of the phone check on the user and sends it
     * on. For example, Result.Firebase("abc") sets user.firebase_token to "abc" and then calls
     * authenticationCall. If user is null the loader is still hidden but no call is made.
     */
    var onSignInSignUpListener: (result: Result) -> Unit = {
        loader(loader = HdxLoader.HIDE)
        when (it) {
            is Result.Firebase -> {
                user?.firebase_token = it.token
            }
            is Result.Dralelia -> {
                user?.code = it.code
            }
        }
        user?.let { user ->
            authenticationCall(user)
        }
    }

    /**
     * Gets the UserRequest with firebase_token or code already filled by onSignInSignUpListener.
     */
    abstract fun authenticationCall(userRequest: UserRequest)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only these fields survive recreation; mResendToken and verificationCompleted are not
        // saved and start over as null and false.
        outState.putParcelable(ARG_USER_REQUEST, user)
        outState.putString(ARG_PREFIX, prefix)
        outState.putString(ARG_NUMBER, number)
        outState.putBoolean(ARG_VERIFICATION, verificationInProgress)
        outState.putBoolean(SignInSignupActivity.IS_FROM_MENU, isFromMenu)
        outState.putBoolean(SignInSignupActivity.GO_TO_ADDRESS, goToAddress)
        outState.putBoolean(SignInSignupActivity.GO_TO_PARKING_TERMS, goToParkingTerms)
        outState.putBoolean(SignInSignupActivity.IS_FROM_SHOP, isFromShop)
        outState.putBoolean(SignInSignupActivity.IS_FROM_WELCOME, isFromWelcome)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("LIFECYCLE", "LIFECYCLE ->  create")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signin_signup)

        // Restore instance state
        savedInstanceState?.apply {
            // Restores the values written by onSaveInstanceState; a missing boolean reads as false
            // and a missing string or parcelable as null.
            user = getParcelable(ARG_USER_REQUEST)
            prefix = getString(ARG_PREFIX)
            number = getString(ARG_NUMBER)
            verificationInProgress = getBoolean(ARG_VERIFICATION)
            isFromMenu = getBoolean(IS_FROM_MENU)
            goToAddress = getBoolean(GO_TO_ADDRESS)
            goToParkingTerms = getBoolean(GO_TO_PARKING_TERMS)
            isFromShop = getBoolean(IS_FROM_SHOP)
            isFromWelcome = getBoolean(IS_FROM_WELCOME)
        }

        userViewModel = getViewModel()

        // These reads come after the restore, so for the five launch flags the intent extra
        // replaces the saved value, and a missing extra gives false.
        isFromMenu = intent.getBooleanExtra(IS_FROM_MENU, false)
        goToAddress = intent.getBooleanExtra(GO_TO_ADDRESS, false)
        goToParkingTerms = intent.getBooleanExtra(GO_TO_PARKING_TERMS, false)
        isFromShop = intent.getBooleanExtra(IS_FROM_SHOP, false)
        isFromWelcome = intent.getBooleanExtra(IS_FROM_WELCOME, false)

        // Firebase calls these when it reports on a verifyPhoneNumber request made with this
        // activity.
        mCallbacks = object : OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Log.d(TAG, "onVerificationCompleted-->$credential")
                mEventsManager.trackEvent(Events.baseAuthMessage("credential-->$credential", "onVerificationCompleted"))
                // Set before signing in, so errors from this automatic sign-in are not shown to
                // the user; only getCredential clears it again.
                verificationCompleted = true

                signInWithPhoneAuthCredential(credential)

                verificationInProgress = false
            }




            // Clears both flags, then reports the error. Without a stored prefix or number a
            // generic error is shown. A bad phone number shows a fixed message. Every other
            // Firebase error, rate limiting included, falls back to a backend SMS for the same
            // number.
            override fun onVerificationFailed(e: FirebaseException) {
                verificationCompleted = false
                verificationInProgress = false

                Log.d(TAG, "onVerificationFailed-->${e.message}")
                mEventsManager.trackEvent(Events.baseAuthError(e.message ?: "", "onVerificationFailed\n" + Log.getStackTraceString(e)))
                val prefix = prefix
                if (prefix == null) {
                    showSnackError(getString(R.string.unknown_error))
                    return
                }
                val number = number
                if (number == null) {
                    showSnackError(getString(R.string.unknown_error))
                    return
                }
                if (e is FirebaseAuthInvalidCredentialsException) {
                    showSnackError("Invalid phone number.")
                } else if (e is FirebaseTooManyRequestsException) {
                    userViewModel.sendSms(prefix, number)
                } else {
                    userViewModel.sendSms(prefix, number)
                }
            }

            // Stores the verification id in the view model and keeps the resend token for
            // resendCode, then tells the current screen that the code was sent.
            override fun onCodeSent(verificationId: String, token: ForceResendingToken) {
                // Save verification ID and resending token so we can use them later
                Log.d(TAG, "onCodeSent verificationId -->$verificationId")
                Log.d(TAG, "onCodeSent token -->$token")
                mEventsManager.trackEvent(Events.baseAuthMessage("verificationId-->$verificationId", "onCodeSent"))
                mEventsManager.trackEvent(Events.baseAuthMessage("token-->$token", "onCodeSent"))
                userViewModel.setFirebaseVerificationId(verificationId)
                mResendToken = token
                onCodeSentListener()
            }
        }

        // The saved id is cleared before the call, so a failure is told and the steps go on
        // without the card.
        observe(userViewModel.getLoyaltyCardsResource, onSuccess = {
            goToLoyaltyCardInsertion(it)
        }, onLoading = {}, onFailure = {
            it.message?.let { errorMsg -> showSnackError(errorMsg) }
            onLoyaltyStepComplete()
        })

        // Success marks the email as added and moves on to billing address; updateUser calls, such
        // as the one in checkIfGoToBusiness, end up here.
        observe(userViewModel.updateUserResponse, onSuccess = {
            FirebaseAnalyticsUtils.sendActionAccount("EMAIL_ADDED")
            onEmailStepComplete()
        }, onFailure = {
            it.message?.let { errorMsg -> showSnackError(errorMsg) }
        }, onLoading = {
            loader(loader = it)
        })

        // The backend SMS path: keeping request_id on the user is what makes resendCode choose the
        // backend again, and the flow then opens the code-entry screen.
        observe(userViewModel.smsVerification, onSuccess = {
            user?.request_id = it.request_id
            verificationInProgress = false
            goTo(SignUpDestination.GET_CODE)
        }, onFailure = {
            it.message?.let { errorMsg -> showSnackError(errorMsg) }
        }, onLoading = {
            loader(loader = it)
        })

        // Success always passes true, so with goToAddress set the user goes home, and otherwise on
        // to home address.
        observe(userViewModel.sendSocialNumber, onSuccess = {
            FirebaseAnalyticsUtils.sendOnboardingAction("ONBOARDING_SOCIAL_NUMBER_ADDED")
            onSocialCodeStepComplete(true)
        }, onFailure = {
            it.message?.let { errorMsg -> showSnackError(errorMsg) }
        }, onLoading = {
            loader(loader = it)
        })

        // Billing and home address success both end in onAddressStepComplete, which decides
        // whether to finish, ask for a loyalty card, or show parking terms.
        observe(userViewModel.sendBillingAddress, onSuccess = {
            FirebaseAnalyticsUtils.sendActionAccount("ONBOARDING_ADDRESS_ADDED")
            onAddressStepComplete()
        }, onFailure = {
            it.message?.let { errorMsg -> showSnackError(errorMsg) }
        }, onLoading = {
            loader(loader = it)
        })

        observe(userViewModel.sendHomeAddress, onSuccess = {
            FirebaseAnalyticsUtils.sendActionAccount("ONBOARDING_ADDRESS_HOME_ADDED")
            onAddressStepComplete()
        }, onFailure = {
            it.message?.let { errorMsg -> showSnackError(errorMsg) }
        }, onLoading = {
            loader(loader = it)
        })
    }

    /**
     * True only after Firebase verified the number by itself; while true,
     * signInWithPhoneAuthCredential keeps its failure messages silent.
     */
    var verificationCompleted: Boolean = false

    /**
     * Hands off to the home screen with result code -1; alreadyRegistered stays null unless a
     * caller passes a value.
     */
    fun goToHome(alreadyRegistered: Boolean? = null) {
        Navigator.goToHome(this, result = -1, alreadyRegistered = alreadyRegistered)
    }

    /**
     * Turns a destination into its screen fragment and shows it, with userResponse added to the
     * fragment's arguments when given. MAAS_4_ITALY is the one case that starts another activity
     * instead.
     */
    fun goTo(page: SignUpDestination, userResponse: UserResponse? = null) {
        when (page) {
            SignUpDestination.SIGN_IN -> loadFragment(SignInFragment.getInstance(), userResponse)
            SignUpDestination.SIGNUP -> loadFragment(SignupFragment.getInstance(), userResponse)
            SignUpDestination.GET_CODE -> loadFragment(GetCodeFragment.getInstance(), userResponse)
            SignUpDestination.CODE_REDEEMED -> loadFragment(CodeRedeemedFragment.getInstance(), userResponse)
            SignUpDestination.PAYMENTS -> loadFragment(PaymentsFragment.getInstance(), userResponse)
            SignUpDestination.SUBSCRIBER_TT -> loadFragment(SubscriberTTFragment.getInstance(), userResponse)
            SignUpDestination.EMAIL -> {
                loadFragment(EmailFragment.getInstance(), userResponse)

            }
            SignUpDestination.SOCIAL_NUMBER -> {
                // The social-number screen gets goToAddress so it knows the flow is address-only.
                loadFragment(SocialNumberFragment.getInstance(goToAddress), userResponse)
            }
            SignUpDestination.BILLING_ADDRESS -> {
                loadFragment(BillingAddressFragment.getInstance(Bundle().apply {
                    putBoolean("arg_is_go_to_address", goToAddress)
                }), userResponse)
            }
            // Result comes back in onActivityResult with request code 600
            SignUpDestination.MAAS_4_ITALY -> Navigator.goToMaas4ItalySkipMode(this, 600)
            SignUpDestination.PARKING_TERMS -> {
                loadFragment(ParkingTermsFragment.getInstance(), userResponse)

            }
            SignUpDestination.HOME_ADDRESS -> {
                loadFragment(HomeAddressFragment.getInstance(), userResponse)
            }
            SignUpDestination.PERMISSIONS -> {
                loadFragment(PermissionsFragment.getInstance(), userResponse)
            }
            SignUpDestination.COMPLETED -> loadFragment(SignUpCompletedFragment.getInstance(), userResponse)
        }
    }

    fun onEmailStepComplete() {
        goTo(SignUpDestination.BILLING_ADDRESS)
    }

    /**
     * Users with no social number skip that call and go straight to billing address, the same step
     * as after email.
     */
    fun onNotHaveSN() {
        goTo(SignUpDestination.BILLING_ADDRESS)
    }

    /**
     * Three outcomes: goToAddress and goToHome both true goes home; goToAddress alone finishes the
     * activity; without goToAddress the flow continues to home address whatever goToHome is.
     */
    fun onSocialCodeStepComplete(goToHome: Boolean) {
        when {
            goToAddress && goToHome -> goToHome()
            goToAddress -> finish()
            else -> goTo(SignUpDestination.HOME_ADDRESS)
        }
    }

    /**
     * Address-only flows finish here. Otherwise a loyalty id saved by checkIfGoToBusiness's caller
     * path, checkWhereToGo, is read and cleared right away, so it is used at most once. With no
     * saved id, parking terms follow; with one, its details are fetched and the observer opens
     * card insertion.
     */
    fun onAddressStepComplete() {
        if (goToAddress) {
            finish()
        } else {
            val carta = PreferencesCodes.getDeepLinkLoyalty()
            // Delete saved carta
            PreferencesCodes.saveDeepLinkLoyalty(null)
            if (carta == null) {
                goTo(SignUpDestination.PARKING_TERMS)
            } else {
                // Get carta details
                userViewModel.getLoyalty(carta)
            }
        }
    }

    // Go to loyalty card insertion screen
    private fun goToLoyaltyCardInsertion(loyalty: Loyalty) {
        // The true flag marks the card editor as part of onboarding; it reports back through
        // onEditComplete or onSkip, and both send the user home.
        val cartaFragment: Fragment = CartaFedeltaEditSpecificFragmentOnboarding.getInstance(loyalty, true)
        loadFragment(cartaFragment)
    }

    /**
     * Goes on to parking terms, the same step shown when no loyalty card was saved.
     */
    fun onLoyaltyStepComplete() {
        goTo(SignUpDestination.PARKING_TERMS)
    }

    /**
     * Launches from the shop or welcome screen end here with RESULT_OK and an empty intent; all
     * other launches go on to permissions.
     */
    fun onParkingTermsComplete() {
        if (isFromShop || isFromWelcome) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            goTo(SignUpDestination.PERMISSIONS)
        }
    }

    /**
     * From Android 13 the notification permission is asked for in the same dialog. Location is
     * always first in the array, so grantResults[0] in the result handler is the location answer.
     */
    fun requestLocationPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS
                ),
                1001
            )

        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1001
            )
        }

    }

    /**
     * Only request 1001 is handled here. Whether location was granted is only logged; the flow
     * reaches the completed screen either way.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Location permission given")
            } else {
                Log.d(TAG, "Location permission not given")
            }
            onPermissionsStepComplete()
        }
    }

    fun onPermissionsStepComplete() {
        goTo(SignUpDestination.COMPLETED)
    }

    fun onCompletedStepComplete() {
        goToHome()
    }

    /**
     * Stores prefix and number for later fallback and saved state. Huawei builds skip Firebase and
     * ask the backend for an SMS. Otherwise Firebase gets the two strings joined with nothing
     * between them, so prefix "+39" and number "123" give "+39123", with a 60-second
     * auto-retrieval timeout.
     */
    open fun startPhoneNumberVerification(prefix: String, number: String) {
        this.prefix = prefix
        this.number = number



        if (Utils.isHuaweiBuild()) {
            userViewModel.sendSms(prefix, number)
        } else {

            val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber("$prefix$number").setTimeout(60L, TimeUnit.SECONDS).setActivity(this).setCallbacks(mCallbacks).build()
            PhoneAuthProvider.verifyPhoneNumber(options)
            verificationInProgress = true
        }
    }

    /**
     * A request_id on the user shows that the backend SMS path was used, so the resend goes there
     * too. Otherwise the Firebase request is repeated with the saved resend token when there is
     * one.
     */
    open fun resendCode(prefix: String, number: String) {
        val phoneNumber = "$prefix$number"
        if (user?.request_id != null) {
            userViewModel.sendSms(prefix, number)
        } else {
            val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber(phoneNumber).setTimeout(60L, TimeUnit.SECONDS).setActivity(this).setCallbacks(mCallbacks)
            mResendToken?.let { options.setForceResendingToken(it) }
            PhoneAuthProvider.verifyPhoneNumber(options.build())
            verificationInProgress = true
        }
    }

    /**
     * Entry point for a code typed by the user. It clears verificationCompleted so that a wrong
     * code shows an error. An empty code does nothing: no sign-in and no message.
     */
    open fun getCredential(verificationId: String, code: String) {
        Log.d(TAG, "verificationId --> $verificationId")

        verificationCompleted = false

        mEventsManager.trackEvent(Events.baseAuthMessage("verificationId --> $verificationId", "getCredential "))
        if (code.isNotEmpty()) {
            // The SMS code is masked so it never ends up in the tracked events
            mEventsManager.trackEvent(Events.baseAuthMessage("code --> ${"*".repeat(code.length)}", "getCredential "))
            val credential = PhoneAuthProvider.getCredential(verificationId, code)
            signInWithPhoneAuthCredential(credential)
        }
    }

    /**
     * Signs in to Firebase with the credential and then asks for a fresh ID token
     * (getIdToken(true) forces a refresh). That token goes to onSignInSignUpListener as
     * Result.Firebase; a null token string becomes an empty one. If sign-in succeeds but gives no
     * user, nothing more happens after the loader is hidden.
     */
    fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        Log.d(TAG, "PhoneAuthCredential -->$credential")
        loader(loader = HdxLoader.SHOW)
        DraleLia.getFirebaseAuthInstance().signInWithCredential(credential).addOnCompleteListener(this) { task ->
            loader(loader = HdxLoader.HIDE)
            Log.d(TAG, "AuthCredential -->$credential")

            if (task.isSuccessful) {
                Log.d(TAG, "signInWithCredential:success")

                val user = task.result?.user

                user?.getIdToken(true)?.addOnCompleteListener { result ->
                    if (result.isSuccessful) {
                        val tokenResult = result.result
                        if (tokenResult != null) {
                            onSignInSignUpListener(Result.Firebase(tokenResult.token ?: ""))
                        } else {
                            showSnackError(getString(R.string.unknown_error))
                        }
                    } else {
                        showSnackError(result.exception?.message ?: getString(R.string.unknown_error))
                    }
                }

            } else {
                // On failure the complete listener and the failure listener below both run, so the
                // loader is hidden twice and the error is tracked twice.
                mEventsManager.trackEvent(Events.baseAuthError("task->" + task.isSuccessful, "signInWithPhoneAuthCredential "))
                Log.d(TAG, "task.isSuccessful false")

                var message = "signInWithCredential:failure"

                // Invalid credentials show a fixed message, while other failures show the
                // exception's message. Both stay silent when Firebase had already verified the
                // number by itself.
                if (task.exception is FirebaseAuthInvalidCredentialsException) {
                    if (!verificationCompleted) {
                        showSnackError("Invalid code was entered")
                    }
                } else {
                    task.exception?.let {
                        it.printStackTrace()
                        message = it.message.toString()
                    }
                    if (!verificationCompleted) {
                        showSnackError(message)
                    }
                }
                mEventsManager.trackEvent(Events.baseAuthError("messageError->$message", "signInWithPhoneAuthCredential "))
            }
        }.addOnFailureListener(this) { e ->
            loader(loader = HdxLoader.HIDE)
            Log.d(TAG, "addOnFailureListener -->${e.message}")

            mEventsManager.trackEvent(Events.baseAuthError(e.message ?: "", "signInWithPhoneAuthCredential"))
            e.printStackTrace()
        }
    }

    /**
     * Check where to go after authentication - `SIGNIN` / `SIGNUP`
     *
     */
    open fun checkWhereToGo(userResponse: UserResponse?) {
        // A null response does nothing. New users get the terms-accepted flag and a
        // PROFILE_CREATED event. A loyalty id is saved for onAddressStepComplete. A non-empty
        // referral message wins over every other route; otherwise registered users go home, then
        // MaaS when flagged, and PAYMENTS otherwise.
        userResponse?.let {
            // Track `PROFILE_CREATED` event if user is not already registered
            if (!userResponse.already_registered) {
                PreferencesCodes.addFlag("T_AND_C_ACCEPTED")
                FirebaseAnalyticsUtils.sendActionAccount("PROFILE_CREATED")
            }
            // Check if carte is available
            if (!userResponse.loyalty_id.isNullOrEmpty()) {
                // Save the carta for later
                PreferencesCodes.saveDeepLinkLoyalty(userResponse.loyalty_id)
            }
            // Check if the registration was done with a referral
            if (userResponse.referral_message?.isNotEmpty() == true) {
                goTo(SignUpDestination.CODE_REDEEMED, userResponse = userResponse)
            } else {
                when {
                    userResponse.already_registered -> goToHome(true)
                    userResponse.show_maas_4_italy -> goTo(SignUpDestination.MAAS_4_ITALY)
                    else -> goTo(SignUpDestination.PAYMENTS)
                }
            }
        }
    }

    /**
     * Clears the container's views, adds userResponse to the fragment's own arguments or to a new
     * bundle, and replaces the screen while adding it to the back stack. An IllegalStateException,
     * such as a commit after state was saved, is printed and the screen change is dropped.
     */
    private fun loadFragment(newFragment: Fragment, userResponse: UserResponse? = null) {
        try {
            findViewById<FrameLayout>(R.id.root_content).removeAllViews()
            val args = if (newFragment.arguments == null) Bundle() else newFragment.arguments
            if (userResponse != null) args?.putParcelable(SignInSignupActivity.EXTRA_USER_RESPONSE, userResponse)
            newFragment.arguments = args

            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(null)
            transaction.replace(R.id.root_content, newFragment, TAG_FRAGMENT)
            transaction.commit()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Decides from the type of the fragment on screen. The sign-in and sign-up screens close the
     * activity. Social number and parking terms close it only in address-only or shop/welcome
     * launches, with no RESULT_OK set. Every other screen pops one back-stack entry with a
     * slide-out animation.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT)
        when (fragment) {
            is SignInFragment -> {
                finish()
            }
            is SignupFragment -> {
                finish()
            }
            is SocialNumberFragment -> {
                if (goToAddress) {
                    finish()
                } else {
                    super.onBackPressed()
                }
            }
            is ParkingTermsFragment -> {
                if (isFromShop || isFromWelcome) {
                    finish()
                } else {
                    super.onBackPressed()
                }
            }
            else -> {
                super.onBackPressed()
                overridePendingTransition(R.anim.no_animation, R.anim.slide_out_left)
            }
        }
    }

    /**
     * As the card fragment's container, this activity never supplies an existing loyalty card.
     */
    override fun getLoyalty(): Nothing? = null

    /**
     * Each payment method counts only with RESULT_OK and the matching extra. A missing extra reads
     * as -1 and a null intent as null, so neither matches and the flow stays put. The MaaS screen
     * started by goTo returns on 600 and leads on to payments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Credit card
            200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val creditCardAdded = data?.getIntExtra("CREDIT_CARD_RESPONSE_FOR_RESULT_KEY", -1)
                    if (creditCardAdded == Constants.ADD_CREDIT_CARD_RESULT) {
                        checkIfGoToBusiness()
                    }
                }
            }
            // PayPal
            300 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val paypalAdded = data?.getIntExtra("PAYPAL_RESPONSE_FOR_RESULT_KEY", -1)
                    if (paypalAdded == Constants.ADD_PAYPAL_RESULT) {
                        checkIfGoToBusiness()
                    }
                }
            }
            // Satispay
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val satispayAdded = data?.getIntExtra("SATISPAY_RESPONSE_FOR_RESULT_KEY", -1)
                    if (satispayAdded == Constants.ADD_SATISPAY_RESULT) {
                        checkIfGoToBusiness()
                    }
                }
            }
            // MaaS 4 Italy
            600 -> {
                if (resultCode == Activity.RESULT_OK) {
                    goTo(SignUpDestination.PAYMENTS)
                }
            }
        }
    }

    /**
     * Check If user has a valid `business` referral code
     * @see SignInSignupActivity.userViewModel
     */
    private fun checkIfGoToBusiness() {
        // Business referrals skip the email screen: updateUser sends only the referral email, and
        // its success observer moves on to billing address. All other users are asked for their
        // email first.
        if (userViewModel.chkIfReferralIsBusiness()) {
            userViewModel.updateUser(UserRequest(deep_link_referral_email = userViewModel.deepLinkReferralEmail))
        } else {
            goTo(SignUpDestination.EMAIL)
        }
    }

    /**
     * Finishing or skipping card insertion both go home with alreadyRegistered false, skipping
     * parking terms and permissions.
     */
    override fun onEditComplete(activeLoyalty: ActiveLoyalty) {
       goToHome(false)
    }

    override fun onSkip() {
        goToHome(false)
    }

    /**
     * Go back transition
     */
    fun backWithTransition() {
        onBackPressed()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_left)
    }

    /**
     * goTo maps each value to one screen fragment, except MAAS_4_ITALY, which opens an activity
     * for result.
     */
    enum class SignUpDestination {
        SIGN_IN, SIGNUP, GET_CODE, CODE_REDEEMED, PAYMENTS, SUBSCRIBER_TT, EMAIL, SOCIAL_NUMBER, BILLING_ADDRESS, MAAS_4_ITALY, PARKING_TERMS, HOME_ADDRESS, PERMISSIONS, COMPLETED
    }

    val TEST = 1
}
