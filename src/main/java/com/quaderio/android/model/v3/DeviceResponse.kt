/*
 * Pairs a nullable JWT string with a nullable DeviceUser; either may be missing.
 */
package com.quaderio.android.model.v3

data class DeviceResponse(
    val jwt: String?,
    val user: DeviceUser?
)
