/*
 * Suspending operation that takes an InfoRequest and returns a string or null.
 */
package co.fendetor.common_state.domain.usecase

import com.quaderio.android.model.info.InfoRequest

interface DeviceUseCase {
    suspend fun execute(infoRequest: InfoRequest): String?
}
