/*
 * Wraps exactly one reservation, which cannot be null.
 */
package com.quaderio.android.model.v3

data class ReservationResponse(
    val reservation: Reservation
)
