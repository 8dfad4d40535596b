/*
 * Suspending lookup of one user contact, which may throw or return null.
 */
package co.fendetor.common_state.domain.usecase

import com.quaderio.android.model.v3.UserContact

interface GetUserContactUseCase {
    @Throws(Exception::class)
    suspend fun execute(): UserContact?
}
