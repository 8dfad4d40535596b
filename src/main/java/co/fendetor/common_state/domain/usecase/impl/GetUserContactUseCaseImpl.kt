/*
 * Singleton that fetches user contacts from the repository and unwraps the ResultWrapper,
 * returning the first contact or throwing on any failure.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.GetUserContactUseCase
import co.fendetor.common_state.repository.UserContactRepository

import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.v3.UserContact

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetUserContactUseCaseImpl @Inject constructor(
    private val userContactRepository: UserContactRepository
) : GetUserContactUseCase {

    /**
     * A Success with an empty contact list returns null, a GenericError rethrows its carried
     * exception, and every other wrapper case throws a plain Exception with the message Error.
     */
    override suspend fun execute(): UserContact? =
        when (val result = userContactRepository.getUserContact()) {
            is ResultWrapper.Success -> {
                result.value.userContacts.firstOrNull()
            }
            is ResultWrapper.GenericError -> throw result.urbiException
            else -> throw Exception("Error")
        }
}
