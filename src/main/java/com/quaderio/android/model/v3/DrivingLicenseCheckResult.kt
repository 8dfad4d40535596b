/*
 * Serializable licence check outcome; every field defaults to null, so any of them may be omitted.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class DrivingLicenseCheckResult(
    val localCheck: Boolean? = null,
    val pending: Boolean? = null,
    val reason: String? = null,
    val remoteCheck: Boolean? = null,
    val valid: Boolean? = null
) : Serializable
