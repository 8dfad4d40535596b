/*
 * Holds top-level extensions, compiled into the class UtilModelKt for Java callers, that turn
 * locations into map LatLng values, blank strings into null and server errors into
 * ErrorResponseBase.
 */
@file:JvmName("UtilModelKt")

package com.quaderio.android.model.utility

import com.quaderio.android.model.error.ErrorServer
import com.quaderio.android.model.utility.java.error.ErrorResponseBase
import com.quaderio.android.model.v3.Location
import com.google.android.gms.maps.model.LatLng

/**
 * A null latitude or longitude is replaced by Location.DEFAULT_LAT_LNG on its own, so one missing
 * coordinate does not discard the other.
 */
fun Location.latLng(): LatLng = LatLng(
        lat ?: Location.DEFAULT_LAT_LNG,
        lon ?: Location.DEFAULT_LAT_LNG,
)

fun String.getNullIfBlank(): String? = ifBlank { null }

fun ErrorServer.toErrorResponseBase() = ErrorResponseBase(status, message)
