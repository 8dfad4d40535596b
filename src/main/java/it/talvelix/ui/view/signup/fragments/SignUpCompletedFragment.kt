package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.talvelix.R
import it.talvelix.databinding.FragmentSignupCompletedBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.view.base.BaseAuthFragment

/**
 * The last sign-up step: tells the user the account is ready; next goes home.
 */
class SignUpCompletedFragment : BaseAuthFragment() {

    private lateinit var binding: FragmentSignupCompletedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignupCompletedBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signUpBaseLayout.apply {
            setTitle(R.string.signup_completed_title)
            setText(R.string.signup_completed_text)
            setLottie(R.raw.example_lottie_success, -1)
        }
        binding.fSignupCompletedBtnNext.click {
            mActivity.onCompletedStepComplete()
        }
    }

    companion object {
        fun getInstance(): SignUpCompletedFragment = SignUpCompletedFragment()
    }
}
