package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.talvelix.R
import it.talvelix.databinding.FragmentHomeAddressBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseAuthFragment

/**
 * The home address step: next sends the address the component holds once every field is filled
 * (the activity moves on when it is saved); skip moves on without one.
 */
class HomeAddressFragment : BaseAuthFragment() {

    private lateinit var binding: FragmentHomeAddressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeAddressBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.isEnabled = false
        observe(binding.viewAddressComponent.isAddressFullyFilled, {
            binding.btnNext.isEnabled = it
        })
        binding.signUpBaseLayout.apply {
            setBackButton { mActivity.onBackPressed() }
            setTitle(R.string.signup_home_address_title)
            setText(R.string.signup_home_address_text)
            setLottie(R.raw.personal_info, -1)
        }
        binding.viewAddressComponent.apply {
            registerAddressResult(this@HomeAddressFragment, false)
            startOpen()
            enablePicker()
        }
        binding.btnNext.click {
            binding.viewAddressComponent.selectedAddress.value?.let {
                userViewModel.sendHomeAddress(EAUser.getInstance().getId(), it.apply { saveAsHome = true })
            }
        }
        binding.btnSkip.click {
            mActivity.onAddressStepComplete()
        }
    }

    companion object {
        fun getInstance(): HomeAddressFragment = HomeAddressFragment()
    }
}
