/*
 * Gson model that pairs a ticket id with a QR code type string.
 */
package it.talvelix.feature.ticket.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class ValidateApiModel(
    @SerializedName("ticket_id")
    val ticketId: String,
    @SerializedName("qr_code_type")
    val qrCodeType: String
)
