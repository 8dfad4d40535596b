/*
 * Holds a booking's contact details; every field is nullable and may be missing.
 */
package com.quaderio.android.model.v3

data class BookingContact (
    val culture: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?
)
