/*
 * Holds the display state of one ticket and derives the QR area's flags from whether the ticket is
 * active, whether it is loading and when its QR code expires locally.
 */
package it.talvelix.feature.ticket.ui

import android.icu.util.Calendar
import it.talvelix.feature.ticket.data.source.remote.model.OptionsApiModel
import java.util.Date

/**
 * The derived flags are computed once in the constructor, so changing a loading var afterwards
 * leaves them stale, while copy() recomputes them.
 */
data class TplTicketUiState(
    val id: String,
    val title: String,
    val active: Boolean,
    val iconUrl: String,
    val qrCodeUiState: QrCodeUiState?,
    val validity: String,
    val pnr: String?,
    val lottie: LottieUiState,
    val allowDiscovery: Boolean,
    val discoverUrl: String?,
    val infoUrl: String?,
    val options: OptionsApiModel,
    val confirmDialogUiState: ConfirmDialogUiState?,
    val optionsDialogUiState: OptionsDialogUiState?,
    val expireAt: Date?,
    val validatedAt: Date?,
    val ticketDetailId: String?,
    var generalLoading: Boolean = false,
    var buttonLoading: Boolean = false,
    var qrLoading: Boolean = false
) {
    // The band is shown when the QR code of an active ticket has already expired locally
    val showQrBand: Boolean = active && !qrLoading && (qrCodeUiState?.localExpiration?.let { it < Calendar.getInstance().time } ?: false)
    /**
     * For an active, non-loading ticket whose QR expiration is still in the future, showQrBand is
     * false, so the hint shows.
     */
    val showScanQrHint: Boolean = active && !showQrBand && !qrLoading
    /**
     * Uses the same condition as showScanQrHint, so the QR is drawn at full opacity exactly when
     * the hint shows, and at 0.4 otherwise.
     */
    val qrAlpha: Float = if (active && !showQrBand && !qrLoading) { 1f } else { .4f }
}
