/*
 * Passes reads and updates of user contacts straight to UrbiNetworkNew and returns its
 * ResultWrapper as is. No dispatcher is supplied, so the network layer decides which thread the
 * call runs on.
 */
package co.fendetor.common_state.repository.impl

import co.fendetor.common_state.repository.UserContactRepository
import com.quaderio.android.core.network.UrbiNetworkNew
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.v3.GetUserContactsResponse
import com.quaderio.android.model.v3.UserContact
import com.quaderio.android.model.v3.UserContactData
import javax.inject.Inject

class UserContactRepositoryImpl @Inject constructor(
    private val urbiNetwork: UrbiNetworkNew
) : UserContactRepository {

    override suspend fun updateUserContact(
        userId: Int,
        userContactData: UserContactData
    ): ResultWrapper<UserContact> {
        return urbiNetwork.updateUserContact(userId, userContactData)
    }

    /**
     * No user id is passed here, so the network layer decides whose contacts are fetched.
     */
    override suspend fun getUserContact(): ResultWrapper<GetUserContactsResponse> {
        return urbiNetwork.getUserContact()
    }
}
