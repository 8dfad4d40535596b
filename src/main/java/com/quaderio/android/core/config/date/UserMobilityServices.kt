/*
 * Contract for persisting a UserMobility record through DateServicePreference, plus three
 * separately keyed objects: config response, user extra and user preference. Each has its own
 * save, read and remove methods.
 */
package com.quaderio.android.core.config.date

import com.quaderio.android.model.UrbiUserPreference
import com.quaderio.android.model.urbipay.UserExtra
import com.quaderio.android.model.urbipay.UserMobility
import com.quaderio.android.model.utility.java.model.data.DateServicePreference
import com.quaderio.android.model.v3.UserConfigResponse

interface UserMobilityServices : DateServicePreference<UserMobility> {

    fun getUserConfigResponse(): UserConfigResponse?
    fun saveUserConfigResponse(userConfigResponse: UserConfigResponse)
    fun saveUserExtra(userExtra: UserExtra)
    /**
     * Declared nullable, but the implementation returns a default UserExtra when nothing is
     * stored.
     */
    fun getUserExtra(): UserExtra?
    fun removeUserExtra()
    fun removeUserConfigResponse()


    /**
     * In the implementation this object lives in the standard preferences, while config and extra
     * use the encrypted ones.
     */
    fun getUrbiUserPreference(): UrbiUserPreference?
    fun saveUrbiUserPreference(urbiUserPreference: UrbiUserPreference)
    fun resetUrbiUserPreference()
}
