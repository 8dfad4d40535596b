package com.quaderio.android.ticketlib.model

import android.graphics.drawable.Drawable

/**
 * validFrom is epoch milliseconds (createTicket passes departureTime), while validTo is free text;
 * passengerInfo and message may be null.
 */
data class Ticket (
    val toolbarTitle: String,
    val logo: Drawable,
    val title: String,
    val subtitle: String,
    val qrCode: String,
    val pnr: String,
    val ticketCode: String,
    val ticketType: String,
    val passengerInfo: String?,
    val validFrom: Long,
    val validTo: String,
    val message: String?
)
