/*
 * Gives auth fragments their host activity and the UserViewModel scoped to that activity, so every
 * such fragment shares one view model instance with it.
 */
package it.talvelix.ui.view.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import it.talvelix.logEvents.EventsManager
import it.talvelix.ui.view.signup.SignInSignupActivity
import it.talvelix.ui.viewmodel.UserViewModel

import kotlin.Lazy

open class BaseAuthFragment : BaseFragment() {
    val LOG_TAG: String = "BaseAuthFragment"
    lateinit var mActivity: SignInSignupActivity
    lateinit var userViewModelLazy:Lazy<UserViewModel>
    lateinit var userViewModel: UserViewModel

    internal var mEventsManager: EventsManager = EventsManager.getInstance()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fields are set only here, so reading them before onViewCreated throws, and a host
        // that is not a SignInSignupActivity makes the cast fail.
        mActivity = activity as SignInSignupActivity
        userViewModelLazy = activityViewModels<UserViewModel>()
        // Reading value creates or fetches the activity-scoped view model at once.
        userViewModel = userViewModelLazy.value

    }
}
