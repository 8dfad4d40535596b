/*
 * Suspending fetch of the user configuration, declared to throw UrbiBaseException for Java
 * callers.
 */
package co.fendetor.common_state.domain.usecase

import com.quaderio.android.model.utility.java.error.UrbiBaseException
import com.quaderio.android.model.v3.UserConfigResponse

interface UserConfigUseCase {
    @Throws(UrbiBaseException::class)
    suspend fun execute(): UserConfigResponse
}
