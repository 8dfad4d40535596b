/*
 * Driving license check result whose flags all default to false when unset.
 */
package co.fendetor.common_state.domain.model

data class DrivingLicenseStatus(
    val localCheck: Boolean = false,
    val pending: Boolean = false,
    val reason: String = "",
    val remoteCheck: Boolean = false,
    val valid: Boolean = false
)
