/*
 * Request body that asks for vehicles within one bounding-box area.
 */
package com.quaderio.android.model.v3

data class GetVehicleRequest(
        val area: BoundingBox
)
