package com.quaderio.android.core.network.utility

import com.quaderio.android.model.utility.java.common.ProfileInterface
import com.quaderio.android.model.utility.java.common.UserSupportBase
import com.quaderio.android.model.v3.DeviceResponse

/**
 * Extends UserSupportBase with a deprecated callback reporting a ResultWrapper of DeviceResponse,
 * a deprecated profile, a suspending getPlafond giving a Double per service code and type, and
 * boolean storage by key.
 */
interface UserSupportInter : UserSupportBase {

    @Deprecated("Use Session Interactor")
    fun checkAndDoneUrbiUser(doneFun: (ResultWrapper<DeviceResponse>) -> Unit)

    @get:Deprecated("Use LogingFLow")
    val userProfile: ProfileInterface

    suspend fun getPlafond(serviceCode: Int, type: String): Double

    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean

    fun saveBooleanValue(key: String, value: Boolean)
}
