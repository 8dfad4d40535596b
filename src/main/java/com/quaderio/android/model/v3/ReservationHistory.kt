/*
 * Couples a reservation with its transaction list, which may be null.
 */
package com.quaderio.android.model.v3

import java.util.ArrayList

data class ReservationHistory(
	val reservation: Reservation,
    val transactions: ArrayList<HistoryTransactionItem>?
)
