/*
 * A QR code of a given QRCodeType whose code and size may be null. Expiry comes both as an
 * absolute Date and as a seconds count, alongside the text for the expired state.
 */
package it.talvelix.feature.ticket.data.source.remote.model

import com.google.gson.annotations.SerializedName

import it.talvelix.feature.ticket.domain.QRCodeType

import java.util.Date

data class QRCodeApiModel(
    val type: QRCodeType,
    val code: String?,
    @SerializedName("expire_at")
    val expireAt: Date,
    @SerializedName("expire_seconds")
    val expireSeconds: Int,
    @SerializedName("expired_text")
    val expiredText: String,
    val width: Double?,
    val height: Double?

)
