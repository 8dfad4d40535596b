/*
 * Pairs a required Info value with a nullable sub string.
 */
package com.quaderio.android.model.v3

import com.quaderio.android.model.info.Info

data class DeviceToken(
    val device: Info,
    val sub: String?
)
