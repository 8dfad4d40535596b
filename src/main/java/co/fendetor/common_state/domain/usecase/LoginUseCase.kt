/*
 * Suspending operation with no input that returns a profile.
 */
package co.fendetor.common_state.domain.usecase

import com.quaderio.android.model.utility.java.common.ProfileInterface

interface LoginUseCase {

    suspend fun execute(): ProfileInterface
}
