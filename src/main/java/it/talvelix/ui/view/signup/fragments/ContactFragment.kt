/*
 * Runs the contact step of signup, where the user may save an email address or skip it. The email
 * field's validity stream turns the save button on or off, and a save sends the trimmed email to a
 * UserViewModel shared with the host activity through activityViewModels. That same shared
 * instance supplies any deep-link referral email to prefill and the update result to observe. A
 * successful update logs an analytics event and asks the host activity to advance, an error shows
 * a snackbar, and the loading flag drives the activity's loader.
 */
package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import it.talvelix.R
import it.talvelix.data.model.UserRequest
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidEmail
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.signup.SignInSignupActivity
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.ui.widgets.OSREditText
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

class ContactFragment : BaseFragment() {

    override var TAG = ContactFragment::class.java.simpleName

    /**
     * Holds the Lazy delegate itself, and each use goes through value, so it must be assigned in
     * onViewCreated before anything reads it.
     */
    private lateinit var userViewModel: Lazy<UserViewModel>

    lateinit var mActivity: SignInSignupActivity

    companion object {
        fun getInstance(): ContactFragment {
            return ContactFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_signup_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the host activity, so this fragment sees the same updateUserResponse and
        // deepLinkReferralEmail as the activity and its other fragments.
        userViewModel = activityViewModels<UserViewModel>()
        // The cast fails unless the fragment is hosted by a SignInSignupActivity.
        mActivity = activity as SignInSignupActivity
        mActivity.setToolbarTitle(getString(R.string.signup_contact_title), false)

        mActivity.hideKeyboard()

        view.findViewById<Button>(R.id.save_btn).text =
            getString(R.string.signup_contact_save_btn)

        initValidate()

        // The three callbacks handle, in order, a successful response, an exception whose message
        // may be null (then nothing is shown), and a loading flag.
        observe(
            userViewModel.value.updateUserResponse,
            { response ->
                FirebaseAnalyticsUtils.sendActionAccount("EMAIL_ADDED")
                mActivity.onEmailStepComplete()
            },
            { ex ->
                ex.message?.let { mActivity.showSnackError(it) }
            },
            { loading ->
                mActivity.loader(loader = loading)
            })

        // Only a non-null referral email is copied into the field; otherwise the field keeps its
        // inflated content.
        userViewModel.value.deepLinkReferralEmail?.let {
            view.findViewById<OSREditText>(R.id.email_et).setText(it)
        }

        view.findViewById<View>(R.id.save_btn).click {
            userViewModel.value.updateUser(
                UserRequest(
                    email = requireView().findViewById<OSREditText>(R.id.email_et).text.toString()
                        .trim()
                )
            )
        }

        // Advances with the same activity callback as a successful save, but without updating the
        // user or sending the analytics event.
        view.findViewById<TextView>(R.id.next_btn).click {
            mActivity.onEmailStepComplete()
        }

    }

    /**
     * Each validity emission sets both isEnabled and isClickable on save_btn, so an invalid
     * address blocks saving; it needs the view to exist, which is why it runs from onViewCreated.
     */
    private fun initValidate() {
        getView()!!.findViewById<OSREditText>(R.id.email_et).isValidEmail()
            .subscribe(
                { isValid ->
                    getView()!!.findViewById<Button>(R.id.save_btn).isEnabled = isValid
                    getView()!!.findViewById<Button>(R.id.save_btn).isClickable = isValid
                },
                { error -> Log.d("ERROR", error.message) }
            )
    }
}
