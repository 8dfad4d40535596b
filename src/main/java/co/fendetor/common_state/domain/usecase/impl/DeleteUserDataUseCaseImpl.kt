/*
 * Deletes the user through the shared network helper, then logs out; both calls are synchronous
 * and neither outcome is checked or returned.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.usecase.DeleteUserDataUseCase

import com.quaderio.android.core.network.utility.HelperKotlinNetwork

import javax.inject.Inject

class DeleteUserDataUseCaseImpl @Inject constructor() : DeleteUserDataUseCase {

    override fun execute() {
        HelperKotlinNetwork.deleteUserUrbi()
        HelperKotlinNetwork.logoutUrbi()
    }
}
