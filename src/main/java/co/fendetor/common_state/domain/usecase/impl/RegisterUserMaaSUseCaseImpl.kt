/*
 * Registers the user with a code for the Rome or the Milan MaaS service, passing straight through
 * to the repository and returning its Boolean result.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.RegisterUserMaaSUseCase
import co.fendetor.common_state.repository.MaaSRepository
import javax.inject.Inject

data class RegisterUserMaaSUseCaseImpl @Inject constructor(
    val repository: MaaSRepository
) : RegisterUserMaaSUseCase {
    override suspend fun registerForRome(code: String): Boolean {
        return repository.registerUserRome(code)
    }

    override suspend fun registerForMilan(code: String): Boolean {
        return repository.registerUserMilan(code)
    }
}
