/*
 * Adapts DrivingLicenseRepository to UrbiNetworkNew by passing the injected dispatcher into every
 * network call and collapsing each ResultWrapper into a plain value. On success, callers get the
 * payload, a token field or true. Any other outcome becomes an all-null check result, null or
 * false, so callers cannot tell different failure kinds apart.
 */
package co.fendetor.common_state.repository.impl

import co.fendetor.common_state.repository.DrivingLicenseRepository
import com.quaderio.android.core.network.UrbiNetworkNew
import com.quaderio.android.core.network.utility.ResultWrapper
import com.quaderio.android.model.v3.DrivingLicenseCheckResult
import com.quaderio.android.model.v3.RegistrationInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DrivingLicenseRepositoryImpl @Inject constructor(private val urbiNetwork: UrbiNetworkNew,
    private val dispatcher : CoroutineDispatcher) : DrivingLicenseRepository{
    override suspend fun checkDrivingLicense(registrationInfo: RegistrationInfo?): DrivingLicenseCheckResult {
        // A non-success result becomes a DrivingLicenseCheckResult with all five fields null
        // instead of an error, so callers must read null fields as a failed check.
        return when (val result = urbiNetwork.checkDriverLicense(dispatcher = dispatcher, registrationInfo)) {
            is ResultWrapper.Success -> result.value
            else -> DrivingLicenseCheckResult(null, null, null, null, null)
        }
    }

    override suspend fun obtainJumioToken(): String? {
        return urbiNetwork.obtainJumioToken(dispatcher).let {
            when (it) {
                is ResultWrapper.Success -> {
                    it.value.sdkToken
                }
                else -> {
                    null
                }
            }
        }
    }

    override suspend fun obtainOnfidoToken(): String? {
        return urbiNetwork.obtainOnfidoToken(dispatcher).let {
            when (it) {
                is ResultWrapper.Success -> {
                    it.value.token
                }
                else -> {
                    null
                }
            }
        }
    }

    override suspend fun checkOnfidoCaptures(): Boolean {
        // Only the success of the validation request counts here, and the response payload is
        // never read.
        return urbiNetwork.startOnfidoValidation(dispatcher).let {
            when(it) {
                is ResultWrapper.Success -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
    }
}
