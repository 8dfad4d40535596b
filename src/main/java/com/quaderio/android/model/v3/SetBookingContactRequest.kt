/*
 * Wraps one nullable booking contact; data class equality compares only that field.
 */
package com.quaderio.android.model.v3

data class SetBookingContactRequest(val bookingContact: BookingContact?)
