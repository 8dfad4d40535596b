/*
 * Thin adapter over the driving license repository: the status check maps the repository result
 * into the domain DrivingLicenseStatus, and the other three methods return repository results
 * unchanged, with Jumio and Onfido tokens coming from separate calls.
 */
package co.fendetor.common_state.domain.usecase.impl

import co.fendetor.common_state.domain.model.DrivingLicenseStatus
import co.fendetor.common_state.domain.usecase.DrivingLicenseUseCases
import co.fendetor.common_state.ext.toInternalModel
import co.fendetor.common_state.repository.DrivingLicenseRepository

import javax.inject.Inject

class DrivingLicenseUseCasesImpl @Inject constructor(
    private val dlRepository: DrivingLicenseRepository
) : DrivingLicenseUseCases {

    override suspend fun checkDrivingLicenseStatus(): DrivingLicenseStatus {
        // Passes null as the repository argument; toInternalModel then converts the raw check into
        // the domain status.
        val driverCheck = dlRepository.checkDrivingLicense(null)
        return driverCheck.toInternalModel()
    }

    override suspend fun obtainAccessToken(): String? = dlRepository.obtainJumioToken()

    override suspend fun obtainOnfidoAccessToken(): String? = dlRepository.obtainOnfidoToken()

    override suspend fun checkOnfidoCaptures(): Boolean = dlRepository.checkOnfidoCaptures()

}
