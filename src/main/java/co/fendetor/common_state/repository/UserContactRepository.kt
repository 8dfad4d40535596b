/*
 * Declares suspending calls that read the user's contacts and update one contact for a given user
 * id, each returning its result wrapped in ResultWrapper.
 */
package co.fendetor.common_state.repository

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.v3.GetUserContactsResponse
import com.quaderio.android.model.v3.UserContact
import com.quaderio.android.model.v3.UserContactData

interface UserContactRepository {

    suspend fun getUserContact() : ResultWrapper<GetUserContactsResponse>

    suspend fun updateUserContact(
        userId : Int, userContactData: UserContactData
    ) : ResultWrapper<UserContact>

}
