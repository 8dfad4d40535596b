/*
 * Declares suspending user calls for login with an optional id token and phone, consent updates
 * and fetching the user configuration. A device call also takes an InfoRequest and yields a
 * nullable string instead of a ResultWrapper.
 */
package co.fendetor.common_state.repository

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.info.InfoRequest
import com.quaderio.android.model.v3.Consents
import com.quaderio.android.model.v3.DeviceResponse
import com.quaderio.android.model.v3.UserConfigResponse

interface UserRepository {


    suspend fun login(
        idToken: String?,
        phone: String?
    ): ResultWrapper<DeviceResponse>

    suspend fun updateConsents(
        consents: Consents
    ): ResultWrapper<Consents>

    suspend fun fetchUserConfig(): ResultWrapper<UserConfigResponse>

    suspend fun device(infoRequest: InfoRequest) : String?

}
