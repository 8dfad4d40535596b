/*
 * Serializable pair of an optional delay and an optional location.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class RideLocation(
        val delay: Long?,
        val location: Location?
) : Serializable
