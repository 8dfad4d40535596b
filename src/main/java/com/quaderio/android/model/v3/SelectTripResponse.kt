/*
 * Value holder for a trip-selection result: Int amounts, a validity flag, and lists of passengers
 * and trip options.
 */
package com.quaderio.android.model.v3

import com.quaderio.android.model.v3enum.Currency

/**
 * Amounts, both lists and valid are non-null; currency, bookingContact, invoiceProfile and message
 * may be null.
 */
data class SelectTripResponse(
        val creditAmount: Int,
        val currency: Currency?,
        val dueAmount: Int,
        val passengers: ArrayList<TripPassenger>,
        val penaltyAmount: Int,
        val ticketAmount: Int,
        val tripOptions: ArrayList<TripOption>,
        val valid: Boolean,
        val bookingContact: BookingContact?,
        val invoiceProfile: InvoiceProfile?,
        val message: String?)
