package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import it.talvelix.R
import it.talvelix.databinding.FragmentSignupSocialNumberBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.isValidSocialNumber
import it.talvelix.ui.view.base.BaseAuthFragment
import it.talvelix.ui.view.components.ViewSignUpBase

/**
 * The social number (codice fiscale) step: next sends a valid number (the activity moves on when
 * it is saved); "I don't have one" goes to the billing address instead.
 */
class SocialNumberFragment : BaseAuthFragment() {

    private lateinit var binding: FragmentSignupSocialNumberBinding
    private var goToAddress: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignupSocialNumberBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        goToAddress = arguments?.getBoolean(ARG_GO_TO_ADDRESS) ?: false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ViewSignUpBase>(R.id.sign_up_base_layout).apply {
            setBackButton { mActivity.onBackPressed() }
            setTitle(R.string.signup_social_number_title)
            setText(R.string.signup_social_number_text)
            setLottie(R.raw.personal_info, -1)
        }
        val input = view.findViewById<EditText>(R.id.f_signup_social_number_et)
        val next = view.findViewById<Button>(R.id.f_signup_social_number_btn_next)
        next.isEnabled = false
        input.doAfterTextChanged { next.isEnabled = it.toString().trim().isValidSocialNumber() }
        next.click {
            userViewModel.sendSocialNumber(EAUser.getInstance().getId(), input.text.toString().trim().uppercase())
        }
        view.findViewById<View>(R.id.f_signup_social_number_btn_skip).click {
            mActivity.onNotHaveSN()
        }
    }

    companion object {
        private const val ARG_GO_TO_ADDRESS = "arg_go_to_address"

        fun getInstance(goToAddress: Boolean): SocialNumberFragment = SocialNumberFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_GO_TO_ADDRESS, goToAddress) }
        }
    }
}
