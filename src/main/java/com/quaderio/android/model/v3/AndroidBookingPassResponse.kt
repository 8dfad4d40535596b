/*
 * Response carrying a single non-null JWT string for a booking pass.
 */
package com.quaderio.android.model.v3

data class AndroidBookingPassResponse(
    val passJwt: String
)
