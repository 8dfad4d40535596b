package com.quaderio.android.ticketlib.model

import android.graphics.drawable.Drawable
import java.io.Serializable

/**
 * validFrom is epoch milliseconds (createTicket passes departureTime), while validTo is free text;
 * passengerInfo and message may be null. A ticket kept in a page's saved state leaves its logo out.
 */
data class Ticket (
    val toolbarTitle: String,
    @Transient val logo: Drawable,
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
) : Serializable
