/*
 * Injected use case that passes the InfoRequest straight to the user repository's device call and
 * returns its nullable string unchanged.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.DeviceUseCase
import co.fendetor.common_state.repository.UserRepository

import com.quaderio.android.model.info.InfoRequest

import javax.inject.Inject

class DeviceUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository
) : DeviceUseCase {

    override suspend fun execute(infoRequest: InfoRequest): String? {
        return userRepository.device(infoRequest)
    }
}
