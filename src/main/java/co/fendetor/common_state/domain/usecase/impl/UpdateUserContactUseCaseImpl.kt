/*
 * Sends a user's contact data for the given user id through the contact repository and returns the
 * data field of a successful response.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.UpdateUserContactUseCase
import co.fendetor.common_state.repository.UserContactRepository

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.v3.UserContactData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdateUserContactUseCaseImpl @Inject constructor(
    private val userContactRepository: UserContactRepository
) : UpdateUserContactUseCase {
    /**
     * Every non-success result returns null instead of throwing. A caller therefore cannot tell a
     * failed update from a success whose data field is null.
     */
    override suspend fun execute(
        userId: Int,
        userContactData: UserContactData
    ): UserContactData? {
        return when (
            val result =
                userContactRepository.updateUserContact(
                    userId,
                    userContactData
                )
        ) {
            is ResultWrapper.Success -> {
                result.value.data
            }

            else -> null
        }
    }
}
