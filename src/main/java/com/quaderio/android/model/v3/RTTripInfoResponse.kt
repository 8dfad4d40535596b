/*
 * Wraps a list of RTTripInfo entries into a single response object.
 */
package com.quaderio.android.model.v3

data class RTTripInfoResponse(
    val rtTripInfos: ArrayList<RTTripInfo>
)
