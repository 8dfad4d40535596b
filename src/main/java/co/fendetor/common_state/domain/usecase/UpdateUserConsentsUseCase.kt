/*
 * Suspending consents update that returns consents and declares UrbiBaseException for Java
 * callers.
 */
package co.fendetor.common_state.domain.usecase

import com.quaderio.android.model.utility.java.error.UrbiBaseException
import com.quaderio.android.model.v3.Consents

interface UpdateUserConsentsUseCase {
    @Throws(UrbiBaseException::class)
    suspend fun execute(consents: Consents): Consents
}
