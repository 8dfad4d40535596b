/*
 * Registers the user with a city-specific mobility provider by sending a code, and reduces the
 * network result to a Boolean.
 */
package co.fendetor.common_state.repository.impl

import co.fendetor.common_state.repository.MaaSRepository
import com.quaderio.android.core.network.UrbiNetworkNew
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.v3.MaasRegistrationRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

data class MaaSRepositoryImpl @Inject constructor(
    private val urbiNetworkNew: UrbiNetworkNew,
    private val dispatcher: CoroutineDispatcher
) : MaaSRepository {

    override suspend fun registerUserRome(code: String): Boolean {
        val request = MaasRegistrationRequest(code)
        // Any result other than ResultWrapper.Success yields false, so callers cannot tell one
        // cause of failure from another.
        return urbiNetworkNew.registerUserForMaasProvider(ROMA, request, dispatcher) is ResultWrapper.Success
    }

    override suspend fun registerUserMilan(code: String): Boolean {
        val request = MaasRegistrationRequest(code)
        return urbiNetworkNew.registerUserForMaasProvider(MILANO, request, dispatcher) is ResultWrapper.Success
    }

    companion object {
        /**
         * These are the provider keys sent to the network call, and the two register methods
         * differ only in which key they pass.
         */
        const val ROMA = "roma"
        const val MILANO = "milano"
    }
}
