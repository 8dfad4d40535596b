/*
 * Lets the user remove their account through a chain of view model calls. Once the activity
 * exists, the fragment loads the stored user from an activity-scoped UserViewModel, and when that
 * user arrives, configureLayout sets the toolbar and arms the remove button. A tap logs an
 * analytics action and starts a Firebase logout. A successful logout triggers disableAccount, and
 * a successful disable wipes local data and returns to home. Failures at each stage appear as a
 * snackbar through the host ProfileActivity, and the last two stages also drive its loader.
 */
package it.talvelix.ui.view.profile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import it.talvelix.R
import it.talvelix.databinding.FragmentDisableProfileBinding
import it.talvelix.models.EAUser
import it.talvelix.ui.Navigator
import it.talvelix.ui.ext.click
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseFragment
import it.talvelix.ui.view.profile.ProfileActivity
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.Utils
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils

class DisableProfileFragment : BaseFragment() {

    private var _binding: FragmentDisableProfileBinding? = null
    private val binding get() = _binding!!

    private var mUser: EAUser? = null

    private lateinit var mActivity: ProfileActivity
    private lateinit var mContext: Context
    /**
     * Holds the activityViewModels delegate, and reading value resolves the instance shared with
     * the host activity.
     */
    private lateinit var userViewModel: Lazy<UserViewModel>

    companion object {
        fun getInstance(): DisableProfileFragment {
            return DisableProfileFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentDisableProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = activity as ProfileActivity

        // Shared with the hosting activity
        userViewModel = activityViewModels<UserViewModel>()
        userViewModel.value.getUserInStorage()

        observe(userViewModel.value.userInStorage, { user ->
            mUser = user
            // The button gets its text, enabled state and click handler only after the stored user
            // is delivered.
            configureLayout()
        }, { showError(it) })

        observe(userViewModel.value.isFirebaseLogout, {
            // The account is disabled only after logout succeeds, so these two steps run in that
            // order.
            userViewModel.value.disableAccount()
        }, { showError(it) }, { mActivity.loader(loader = it) })
        observe(userViewModel.value.disableAccountResource, {
            Utils.deleteCurrentData()
            Navigator.goToHome(mActivity)
            // Finishing the profile activity after navigating keeps the back button from returning
            // to the removed account's screens.
            mActivity.finish()
        }, { showError(it) }, { mActivity.loader(loader = it) })
    }

    fun showError(throwable: Throwable) {
        // Errors without a message show nothing.
        throwable.message?.let {
            mActivity.showSnackError(it)
        }
    }

    private fun configureLayout() {
        mActivity.configureToolbar(getString(R.string.title_remove_account), true)

        (binding.disableProfile.root as Button).text = getString(R.string.remove_account)
        binding.disableProfile.root.isEnabled = true
        binding.disableProfile.root.click {
            FirebaseAnalyticsUtils.sendActionAccount("DISABLE_ACCOUNT")
            userViewModel.value.firebaseLogout()
        }
    }


}
