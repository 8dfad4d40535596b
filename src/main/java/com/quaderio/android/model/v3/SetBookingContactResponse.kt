/*
 * Holds one nullable booking contact, shaped exactly like SetBookingContactRequest.
 */
package com.quaderio.android.model.v3

data class SetBookingContactResponse(val bookingContact: BookingContact?)
