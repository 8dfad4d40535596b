/*
 * Shows the referral message step of signup from a UserResponse passed in the fragment arguments
 * under EXTRA_USER_RESPONSE. onCreate reads that parcel, and onViewCreated fills the title, the
 * HTML description and the next button label, using string resources when the response or its
 * fields are null. onResume wires the next button to either the payments step or home. The host
 * must be a SignInSignupActivity, since it is cast to one.
 */
package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import it.talvelix.R
import it.talvelix.data.model.UserResponse
import it.talvelix.ui.ext.click
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.signup.SignInSignupActivity
import it.talvelix.utility.Utils

class MessageFragment : BaseFragment() {

    override var TAG = MessageFragment::class.java.simpleName

    lateinit var mActivity: SignInSignupActivity

    /**
     * Stays null when there are no arguments or no parcel under the key; every read uses a safe
     * call, so the screen still renders with defaults.
     */
    var mUserResonse: UserResponse? = null

    companion object {
        fun getInstance(): MessageFragment {
            return MessageFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUserResonse = it.getParcelable(SignInSignupActivity.EXTRA_USER_RESPONSE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_signup_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mActivity = activity as SignInSignupActivity
        mActivity.setToolbarTitle(getString(R.string.prompt_signup_code_title), false)

        view.findViewById<TextView>(R.id.title_tv).text =
            mUserResonse?.referral_title ?: getString(R.string.signup_message_title)

        // A missing message becomes an empty string before HTML formatting.
        view.findViewById<TextView>(R.id.description_tv).text =
            Utils.getFormattedHtml(mUserResonse?.referral_message ?: "")


        // Only an explicit true picks the terms label; false or a null response gives the default
        // next label.
        view.findViewById<Button>(R.id.next_btn).text =
            if (mUserResonse?.already_registered == true)
                getString(R.string.terms_and_conditions_cta)
            else
                getString(R.string.signup_message_next_btn)
    }

    override fun onResume() {
        super.onResume()

        // mActivity is already set by onViewCreated, which runs before onResume, and the listener
        // is set again on every resume.
        requireView().findViewById<View>(R.id.next_btn).click {
            // The != false test sends both true and null to payments; only an explicit false goes
            // home, so with no response at all the user is taken to payments.
            if (mUserResonse?.referral_with_onboarding != false)
                mActivity.goTo(SignInSignupActivity.GO_TO_PAYMENTS)
            else
                mActivity.goToHome(true)
        }

    }
}
