/*
 * Runs the SMS code entry step of sign-in and sign-up. A validity stream enables the next button,
 * and a resend countdown ticks through the view model. On completion the fragment either asks for
 * a Firebase verification id or passes the typed code to the activity listener, depending on
 * whether the user has a request_id. Observers then chain the results: verificationId leads to
 * getCredential, userResponse stores the response and sets tokens, bearerToken leads to getUser,
 * and savedUser chooses navigation by host activity type.
 */
package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.braze.Braze
import io.reactivex.disposables.Disposable
import it.talvelix.R
import it.talvelix.data.model.UserResponse
import it.talvelix.databinding.FragmentSignupGetCodeBinding
import it.talvelix.logEvents.Events
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.ext.onDone
import it.talvelix.ui.ext.isValidCode
import it.talvelix.ui.view.PreHomeActivity
import it.talvelix.ui.view.base.BaseAuthFragment
import it.talvelix.ui.view.base.HdxLoader
import it.talvelix.ui.view.signup.Result
import it.talvelix.ui.view.signup.SignInActivity
import it.talvelix.ui.view.signup.SignupActivity
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

class GetCodeFragment : BaseAuthFragment() {

	private lateinit var binding: FragmentSignupGetCodeBinding
	/**
	 * Kept so onDestroyView can dispose the code-validation stream. Each onViewCreated replaces
	 * it.
	 */
	private var validationSubscription: Disposable? = null
	override var TAG: String = "GetCodeFragment"
	/**
	 * Written by the userResponse observer and read by checkWhereToGo. It stays null if savedUser
	 * emits before any userResponse.
	 */
	var mUserResponse: UserResponse? = null

	companion object {
		fun getInstance() = GetCodeFragment()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentSignupGetCodeBinding.inflate(inflater, container, false)
		binding.lifecycleOwner = this
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			signUpBaseLayout.let {
				it.setBackButton { mActivity.onBackPressed() }
				it.setTitle(R.string.signup_get_code_title)
				// The body text is set only when both prefix and number are non-null. Otherwise
				// the layout keeps its default text.
				mActivity.prefix?.let { prefix ->
					mActivity.number?.let { number ->
						it.setText(
							R.string.signup_get_code_text,
							listOf(prefix, number)
						)
					}
				}
				it.setLottie(R.raw.insert_code, -1, true)
			}

			fSignupGetCodeBtnNext.text = getString(R.string.signup_btn_request_code)
			fSignupGetCodeEtCode.requestFocus()
			// Resend is shown only for flows without a request_id. updateUI applies the same rule
			// again on every countdown tick.
			fSignupGetCodeBtnResend.visibility = when (mActivity.user?.request_id) {
				null -> View.VISIBLE
				else -> View.GONE
			}

			fSignupGetCodeBtnResend.click {
				mEventsManager.trackEvent(Events.getCodeMessage("resend_tv", "resend_tv"))
				startCountDown()
				FirebaseAnalyticsUtils.sendActionAccount("SMS_CODE_RESEND")
				// The countdown and analytics run even when the stored mobile has no prefix or
				// number. In that case resendCode is simply skipped.
				mActivity.user?.mobile?.let { mobile ->
					mobile.prefix?.let { prefix ->
						mActivity.user?.mobile?.let { mobileTo ->
							mobileTo.number?.let { number ->
								mActivity.resendCode(prefix, number)
							}
						}
					}
				}
			}
			mActivity.showKeyboard()

			validationSubscription = initValidate()

			userViewModel.let { vm ->
				this@GetCodeFragment.observe(vm.countDownValue, { t ->
					updateUI(t)
				})
				this@GetCodeFragment.observe(vm.userResponse, { userResponse ->
					mUserResponse = userResponse
					vm.setToken(userResponse.tokens)
				}, onFailure = { e ->
					FirebaseAnalyticsUtils.sendActionAccount("LOGIN_FAILED")
					mEventsManager.trackEvent(Events.getCodeError(e.message ?: "", "userResponse"))
					e.message?.let { message -> mActivity.showSnackError(message) }
				}, onLoading = { mActivity.loader(loader = it) })
				// Each successful bearerToken emission requests the user from the view model,
				// continuing the token chain.
				this@GetCodeFragment.observe(vm.bearerToken, {
					vm.getUser()
					mEventsManager.trackEvent(
						Events.getCodeMessage(
							"bearerToken -->" + vm.bearerToken,
							"bearerToken"
						)
					)
				}, onFailure = { e ->
					mEventsManager.trackEvent(Events.getCodeError(e.message ?: "", "bearerToken"))
					e.message?.let { message -> mActivity.showSnackError(message) }
				}, onLoading = { mActivity.loader(loader = it) })

				this@GetCodeFragment.observe(vm.savedUser, { user ->
					mEventsManager.trackEvent(
						Events.getCodeMessage(
							"savedUser -->" + vm.savedUser,
							"savedUser"
						)
					)
					// SignInActivity goes straight home. Signup and pre-home hosts go through
					// checkWhereToGo with the stored response. Any other host navigates nowhere,
					// but the Braze user is still changed.
					when (activity) {
						is SignInActivity -> Navigator.goToHome(mActivity, result = -1)

						is SignupActivity -> checkWhereToGo()

						is PreHomeActivity -> checkWhereToGo()
					}
					Braze.getInstance(requireContext()).changeUser(user._id)

				}, onFailure = { e ->
					mEventsManager.trackEvent(Events.getCodeError(e.message ?: "", "savedUser"))
					e.message?.let { message -> mActivity.showSnackError(message) }
				}, onLoading = { mActivity.loader(loader = it) })

				this@GetCodeFragment.observe(vm.verificationId, { verificationId ->
						mEventsManager.trackEvent(
							Events.getCodeMessage(
								"verificationId -->" + vm.verificationId,
								"verificationId"
							)
						)
						mEventsManager.trackEvent(
							Events.getCodeMessage(
								"code_tv -->" + fSignupGetCodeEtCode.text,
								"verificationId"
							)
						)
						// The code is read from the field when the verification id arrives, not
						// when complete ran. Edits made in between are therefore the ones sent.
						mActivity.getCredential(verificationId, fSignupGetCodeEtCode.text.toString())
					}, onFailure = { e ->
						mEventsManager.trackEvent(Events.getCodeError(e.message ?: "", "verificationId"))
						e.message?.let { message -> mActivity.showSnackError(message) }
					}, onLoading = { mActivity.loader(loader = it) })


				// Shared by the next button and the keyboard done action. Stopping the countdown
				// first makes resend clickable again before the loader shows.
				val complete: () -> Unit = {
					stopCountDown()
					mActivity.loader(loader = HdxLoader.SHOW)
					when (mActivity.user?.request_id) {
						null -> {
							FirebaseAnalyticsUtils.sendActionAccount("SMS_CODE_INSERTED")
							vm.getFirebaseVerificationId()
						}

						else -> mActivity.onSignInSignUpListener.invoke(
							Result.Dralelia(
								fSignupGetCodeEtCode.text.toString()
							)
						)
					}
				}

				fSignupGetCodeBtnNext.click { complete() }
				// Hides the keyboard before completing, which the button path does not do.
				fSignupGetCodeEtCode.onDone {
					mActivity.hideKeyboard()
					complete()
				}
				// Nothing to do here when the code has been sent
				mActivity.onCodeSentListener = { }


			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Every resume restarts the countdown, so coming back to this screen locks resend again.
		startCountDown()
	}

	override fun onDestroyView() {
		// Disposing before super stops the subscriber from touching the binding after the view is
		// gone.
		validationSubscription?.dispose()
		validationSubscription = null
		super.onDestroyView()
	}

	/**
	 * The returned subscription is kept and disposed when the view is destroyed.
	 */
	private fun initValidate(): Disposable = with(binding) {
		// Each emission sets enabled and clickable together. After an error the stream ends, and
		// the button keeps its last state.
		fSignupGetCodeEtCode.isValidCode().subscribe({
			with(fSignupGetCodeBtnNext) {
				isEnabled = it
				isClickable = it
			}
		}, {
			it.message?.let { it1 -> Log.d("ERROR", it1) }
		})
	}

	private fun startCountDown() {
		mEventsManager.trackEvent(Events.getCodeMessage("startCountDown ", "startCountDown"))
		with(binding.fSignupGetCodeBtnResend) {
			// Greyed and unclickable while the countdown runs. updateUI supplies the text on each
			// tick.
			isClickable = false
			setTextColor(
				ContextCompat.getColor(
					mActivity,
					R.color.black_26
				)
			)
		}

		userViewModel.startCountDownForResendCode()
	}

	private fun stopCountDown() {
		mEventsManager.trackEvent(Events.getCodeMessage("stopCountDown ", "startCountDown"))
		with(binding.fSignupGetCodeBtnResend) {
			isClickable = true
			setTextColor(
				ContextCompat.getColor(
					mActivity,
					R.color.dark_text
				)
			)
			// Replaces the countdown text once resending is allowed again.
			text =
				getString(R.string.signup_get_code_resend_code_empty_btn)
		}
	}

	private fun updateUI(countDownValue: Int) {
		with(binding) {
			fSignupGetCodeBtnResend.visibility = when (mActivity.user?.request_id) {
				null -> View.VISIBLE
				else -> View.GONE
			}
			// A value of 30 shows the resend label formatted with 30. A value of 0 or below calls
			// stopCountDown instead.
			if (countDownValue < 1) stopCountDown() else
				fSignupGetCodeBtnResend.text =
					getString(R.string.signup_get_code_resend_code_btn, countDownValue)
		}
	}

	private fun checkWhereToGo() {
		mEventsManager.trackEvent(Events.getCodeMessage("chkWereToGo ", "chkWereToGo"))
		mActivity.hideKeyboard()
		// The stored response may still be null here if userResponse has not emitted.
		mActivity.checkWhereToGo(mUserResponse)
	}

}
