/*
 * Turns the repository's wrapped user-config result into a plain return value or a thrown
 * exception, so callers of execute handle failure with try/catch.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.UserConfigUseCase
import co.fendetor.common_state.repository.UserRepository
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.utility.java.error.UrbiBaseException
import com.quaderio.android.model.v3.UserConfigResponse
import javax.inject.Inject

class UserConfigUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository
) : UserConfigUseCase {
    override suspend fun execute(): UserConfigResponse {
        return when (val response = userRepository.fetchUserConfig()) {
            is ResultWrapper.Success -> response.value
            is ResultWrapper.GenericError -> throw response.urbiException
            else -> throw UrbiBaseException("Generic Error")
        }
    }
}
