/*
 * Serializable coordinates where alt defaults to 0.0, while lat and lon must be passed but may be
 * null.
 */
package com.quaderio.android.model.v3

import java.io.Serializable

data class Coordinates(val alt: Double? = 0.0, val lat: Double?, val lon : Double?) : Serializable
