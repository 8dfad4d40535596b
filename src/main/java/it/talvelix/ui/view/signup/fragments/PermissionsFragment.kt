/*
 * Builds a sign-up screen with two explanatory panels and two buttons that hand control back to
 * the hosting activity. onCreateView inflates the binding, and onViewCreated, which runs after it,
 * fills the panels and wires the buttons. Next asks the activity to request location permission,
 * and Skip tells the activity the step is finished. The fragment keeps no permission state of its
 * own.
 */
package it.talvelix.ui.view.signup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import it.talvelix.R
import it.talvelix.databinding.FragmentSignupPermissionsBinding
import it.talvelix.ui.view.base.BaseAuthFragment
import it.talvelix.ui.view.components.ViewSignUpBase
import it.talvelix.ui.viewmodel.UserViewModel

class PermissionsFragment : BaseAuthFragment() {

    private lateinit var binding: FragmentSignupPermissionsBinding

    /**
     * Holds a Lazy, so the view model is only created when its value is first read. It is assigned
     * in onViewCreated, and reading it earlier throws.
     */
    private lateinit var viewModel: Lazy<UserViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentSignupPermissionsBinding.inflate(inflater, container, false)
        this.binding.lifecycleOwner = this
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared with the hosting activity
        viewModel = activityViewModels<UserViewModel>()

        binding.signUpBaseLayout1.apply {
            // Back is routed through the activity's own back handling.
            setBackButton {
                mActivity.onBackPressed()
            }

            setTitle(R.string.signup_permissions_title_1)
            setText(R.string.signup_permissions_text_1)
            setLottie(R.raw.active_localization, -1)
        }

        binding.signUpBaseLayout2.apply {
            setTitle(R.string.signup_permissions_title_2)
            setText(R.string.signup_permissions_text_2)
            setLottie(R.raw.signup_notifiche, -1)
        }

        binding.fSignupPermissionsBtnNext.setOnClickListener {
            mActivity.requestLocationPermission()
        }

        binding.fSignupPermissionsBtnSkip.setOnClickListener {
            mActivity.onPermissionsStepComplete()
        }
    }

    companion object {
        private const val TAG = "PermissionsFragment"

        /**
         * Returns a new instance with no arguments attached.
         */
        fun getInstance(): PermissionsFragment {
            return PermissionsFragment()
        }
    }
}
