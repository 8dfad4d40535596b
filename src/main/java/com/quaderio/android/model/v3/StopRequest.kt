/*
 * Pairs a bounding box with a zoom level; either may be null.
 */
package com.quaderio.android.model.v3

data class StopRequest(
    val area: BoundingBox?,
    val zoom: Int?
)
