/*
 * Declares suspending operations that check a driving license from registration details, fetch two
 * identity-verification SDK tokens and report whether captures were accepted.
 */
package co.fendetor.common_state.repository

import com.quaderio.android.model.v3.DrivingLicenseCheckResult
import com.quaderio.android.model.v3.RegistrationInfo

interface DrivingLicenseRepository {
    suspend fun checkDrivingLicense(registrationInfo: RegistrationInfo?): DrivingLicenseCheckResult
    suspend fun obtainJumioToken() : String?
    suspend fun obtainOnfidoToken() : String?
    suspend fun checkOnfidoCaptures() : Boolean
}
