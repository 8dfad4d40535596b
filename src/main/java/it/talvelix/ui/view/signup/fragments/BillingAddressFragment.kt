/*
 * Onboarding screen that collects a billing address through an embedded address component and then
 * either submits it or lets the user skip the step. The go-to-address argument is read from the
 * bundle in onCreateView, before onViewCreated wires the buttons, so the skip decision is known by
 * then. The Next button's enabled state follows the component's fully-filled signal.
 */
package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import it.talvelix.R
import it.talvelix.databinding.FragmentBillingAddressBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseAuthFragment
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

class BillingAddressFragment : BaseAuthFragment() {
    private lateinit var binding: FragmentBillingAddressBinding
    private var isGoToAddress: Boolean = false
    private lateinit var viewModel: Lazy<UserViewModel>

    companion object {
        const val ARG_IS_GO_TO_ADDRESS = "arg_is_go_to_address"
        private const val TAG = "BillingAddressFragment"
        // The caller supplies the bundle, including ARG_IS_GO_TO_ADDRESS, which onCreateView
        // reads.
        fun getInstance(bundle: Bundle): BillingAddressFragment {
            val fragment = BillingAddressFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBillingAddressBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        if (arguments != null) {
            // A missing key defaults to false, which keeps the skip button visible.
            isGoToAddress = requireArguments().getBoolean(ARG_IS_GO_TO_ADDRESS, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = activityViewModels()
        // The enabled state is recomputed on every emission, so clearing a field disables Next
        // again.
        observe(binding.viewAddressComponent.isAddressFullyFilled, {
            binding.billingAddressBtnNext.isEnabled = it
        })
        binding.signUpBaseLayout.apply {
            setBackButton { mActivity.onBackPressed() }
            setTitle(R.string.signup_b_address_title)
            setText(R.string.signup_b_address_text)
            setLottie(R.raw.personal_info, -1)
        }

        binding.viewAddressComponent.apply {
            registerAddressResult(this@BillingAddressFragment, false)
            startOpen()
            enablePicker()
        }


        // With the go-to-address flag set, no skip is offered; otherwise skip logs an analytics
        // action and completes the address step.
        if (isGoToAddress) { binding.billingAddressBtnSkip.visibility = View.GONE } else {
            binding.billingAddressBtnSkip.setOnClickListener {
                skip()
            }
        }

        binding.billingAddressBtnNext.setOnClickListener {
            // If no address is selected the click does nothing; otherwise saveAsHome is cleared on
            // the selected instance itself, then it is sent with the current user's id.
            binding.viewAddressComponent.selectedAddress.value?.let {
                userViewModel.sendBillingAddress(EAUser.getInstance().getId(), it.apply { saveAsHome = null })
            }
        }
    }

    private fun skip() {
        FirebaseAnalyticsUtils.sendOnboardingAction("ONBOARDING_ADDRESS_SKIPPED")
        mActivity.onAddressStepComplete()
    }



}
