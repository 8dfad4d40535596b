/*
 * Serializable pickup point with a nullable id, name and location.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class PickupPoint(
    val id: String?,
    val location: Location?,
    val name: String?
): Serializable
