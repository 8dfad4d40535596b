/*
 * Confirmation screen shown after a referral code is redeemed, filled from an optional user
 * response passed in the arguments. Title and message fall back to defaults when the response or
 * its fields are null, and the button label changes for already-registered users. The click
 * handler, set again on each resume, either sends the user home or continues to the payments step.
 */
package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import it.talvelix.R
import it.talvelix.data.model.UserResponse
import it.talvelix.databinding.FragmentSignupCodeRedeemedBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.signup.SignInSignupActivity
import it.talvelix.utility.Utils

class CodeRedeemedFragment : BaseFragment() {
    private lateinit var binding: FragmentSignupCodeRedeemedBinding
    var mUserResponse: UserResponse? = null
    override var TAG: String = "MessageFragment"
    lateinit var mActivity: SignInSignupActivity

    companion object {
        /**
         * No arguments are set here, so mUserResponse stays null unless the caller adds a bundle
         * holding EXTRA_USER_RESPONSE.
         */
        fun getInstance(): CodeRedeemedFragment {
            return CodeRedeemedFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) mUserResponse =
            arguments?.getParcelable("EXTRA_USER_RESPONSE")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignupCodeRedeemedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity type.
        mActivity = activity as SignInSignupActivity
        binding.signUpBaseLayout.apply {
            setTitle(mUserResponse?.referral_title ?: getString(R.string.signup_code_redeemed_title))
            // A null message becomes an empty string before HTML formatting.
            setText(Utils.getFormattedHtml(mUserResponse?.referral_message ?: ""))
            setLottie(R.raw.code_redeemed, -1)
        }
        binding.fSignupMessageBtnNext.apply {
            text = if (mUserResponse?.already_registered == true) getString(R.string.terms_and_conditions_cta)
            else getString(R.string.signup_code_redeemed_next_btn)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.fSignupMessageBtnNext.click {
            // Only an explicit false goes home; a null response or a null or true flag continues
            // to payments.
            if (mUserResponse?.referral_with_onboarding == false) {
                mActivity.goToHome(true)
            } else
                mActivity.goTo(SignInSignupActivity.SignUpDestination.PAYMENTS)
        }
    }
}
