/*
 * Suspending operations for the license status, two access tokens that may be null, and a Boolean
 * captures check.
 */
package co.fendetor.common_state.domain.usecase

import co.fendetor.common_state.domain.model.DrivingLicenseStatus

interface DrivingLicenseUseCases {
    suspend fun checkDrivingLicenseStatus(): DrivingLicenseStatus
    suspend fun obtainAccessToken(): String?
    suspend fun obtainOnfidoAccessToken(): String?
    suspend fun checkOnfidoCaptures(): Boolean
}
