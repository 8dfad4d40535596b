/*
 * Forwards login, user configuration, device registration and consent updates to UrbiNetworkNew.
 * Every call is fixed to Dispatchers.IO rather than to an injected dispatcher, so the thread pool
 * cannot be replaced through the constructor.
 */
package co.fendetor.common_state.repository.impl

import co.fendetor.common_state.repository.UserRepository
import com.quaderio.android.core.network.UrbiNetworkNew
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.info.InfoRequest
import com.quaderio.android.model.v3.Consents
import com.quaderio.android.model.v3.DeviceResponse
import com.quaderio.android.model.v3.UserConfigResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class UserRepositoryImpl @Inject constructor(
    private val urbiNetworkNew: UrbiNetworkNew
) : UserRepository {

    /**
     * Both idToken and phone are nullable and are passed on as given, and postUserV3 decides which
     * one must be set.
     */
    override suspend fun login(idToken: String?, phone: String?): ResultWrapper<DeviceResponse> {
        return urbiNetworkNew.postUserV3(Dispatchers.IO, idToken, phone)
    }

    override suspend fun fetchUserConfig(): ResultWrapper<UserConfigResponse> {
        return urbiNetworkNew.getUserConfig(Dispatchers.IO)
    }

    /**
     * Unlike the other methods, this one returns a bare nullable String instead of a
     * ResultWrapper.
     */
    override suspend fun device(infoRequest: InfoRequest): String? {
        return urbiNetworkNew.postDeviceV3(Dispatchers.IO, infoRequest)
    }

    override suspend fun updateConsents(consents: Consents): ResultWrapper<Consents> {
        return urbiNetworkNew.updateUserConsents(Dispatchers.IO, consents)
    }
}
