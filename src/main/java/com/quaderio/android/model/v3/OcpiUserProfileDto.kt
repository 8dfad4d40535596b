/*
 * Java-serializable profile record in which only paymentModeId may be null.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class OcpiUserProfileDto(
        val id: String,
        val locale: String,
        val paymentModeId: Int?
) : Serializable
