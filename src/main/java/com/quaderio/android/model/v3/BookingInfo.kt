/*
 * Pairs a required TripInfo with a second, nullable returnTripInfo.
 */
package com.quaderio.android.model.v3

data class BookingInfo (
    val tripInfo: TripInfo,
    val returnTripInfo: TripInfo?
    )
