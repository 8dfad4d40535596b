/*
 * Exposes the selected city and profile by reading them from the shared AppDomainImpl on each
 * call, so the results follow whatever events have since updated that instance.
 */
package co.fendetor.common_state.domain.impl

import co.fendetor.common_state.domain.GlobalAppState

import com.quaderio.android.core.config.City
import com.quaderio.android.model.utility.java.common.ProfileInterface

import javax.inject.Inject

class GlobalAppStateImpl @Inject constructor(val appDomain: AppDomainImpl) : GlobalAppState {
    override fun getCitySelect(): City? {
        return appDomain.city
    }

    override fun getProfileInterface(): ProfileInterface? {
        return appDomain.profileInterface
    }
}
