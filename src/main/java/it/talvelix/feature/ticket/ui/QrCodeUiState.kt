/*
 * Describes a QR code. Only type is required; the string, pixel size, expiry dates, seconds and
 * expired text all default to null.
 */
package it.talvelix.feature.ticket.ui

import it.talvelix.feature.ticket.domain.QRCodeType
import java.util.Date

data class QrCodeUiState(
    val type: QRCodeType,
    val qrCodeString: String? = null,
    val pxWidth: Int? = null,
    val pxHeight: Int? = null,
    val expireAt: Date? = null,
    val localExpiration: Date? = null,
    val expireSeconds: Int? = null,
    val expiredText: String? = null
)
