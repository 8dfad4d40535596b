package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.talvelix.R
import it.talvelix.data.model.TermsAndConditionsRequest
import it.talvelix.databinding.FragmentSignupParkingTermsBinding
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseAuthFragment

/**
 * The parking service's terms: next is enabled once the user ticks them and sends the acceptance;
 * skip goes on without accepting.
 */
class ParkingTermsFragment : BaseAuthFragment() {

    private lateinit var binding: FragmentSignupParkingTermsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignupParkingTermsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signUpBaseLayout.apply {
            setBackButton { mActivity.onBackPressed() }
            setTitle(R.string.signup_parking_terms_title)
            setText(R.string.signup_parking_terms_text)
        }
        binding.fSignupParkingTermsCtaText.setText(R.string.signup_parking_terms_cta)
        binding.fSignupParkingTermsBtnNext.isEnabled = binding.fSignupParkingTermsCtaSwitch.isChecked
        binding.fSignupParkingTermsCtaSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.fSignupParkingTermsBtnNext.isEnabled = isChecked
        }

        observe(userViewModel.acceptParkingTerms, {
            mActivity.onParkingTermsComplete()
        }, {
            it.message?.let { errorMsg -> mActivity.showSnackError(errorMsg) }
        }, {
            mActivity.loader(loader = it)
        })

        binding.fSignupParkingTermsBtnNext.click {
            userViewModel.acceptParkingTerms(TermsAndConditionsRequest(accepted = true))
        }
        binding.fSignupParkingTermsBtnSkip.click {
            mActivity.onParkingTermsComplete()
        }
    }

    companion object {
        fun getInstance(): ParkingTermsFragment = ParkingTermsFragment()
    }
}
