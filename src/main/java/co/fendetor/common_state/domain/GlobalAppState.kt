/*
 * Read-only view that exposes the selected city and the current user profile, both nullable.
 */
package co.fendetor.common_state.domain

import com.quaderio.android.core.config.City
import com.quaderio.android.model.utility.java.common.ProfileInterface

interface GlobalAppState {
    fun getCitySelect(): City?
    fun getProfileInterface(): ProfileInterface?
}
