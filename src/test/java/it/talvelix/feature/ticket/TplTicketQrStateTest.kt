/*
 * Builds TplTicketUiState values directly and reads the flags it derives for the QR area:
 * showQrBand, showScanQrHint and qrAlpha. The cases are an active ticket with a valid or expired
 * QR, an inactive ticket and one reloading.
 */
package it.talvelix.feature.ticket

import it.talvelix.feature.ticket.data.source.remote.model.OptionsApiModel
import it.talvelix.feature.ticket.domain.QRCodeType
import it.talvelix.feature.ticket.ui.LottieUiState
import it.talvelix.feature.ticket.ui.QrCodeUiState
import it.talvelix.feature.ticket.ui.TplTicketUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** What the ticket screen shows over the QR code while it is valid, expired or reloading. */
class TplTicketQrStateTest {

    /**
     * localExpiration is now plus the offset: a positive offset gives a QR still valid, a negative
     * one a QR already expired. Every other field stays fixed.
     */
    private fun state(active: Boolean, qrExpiresInMillis: Long, qrLoading: Boolean = false) = TplTicketUiState(
        id = "tkt", title = "Milano - ATM", active = active, iconUrl = "",
        qrCodeUiState = QrCodeUiState(QRCodeType.METRO, "METRO:ATM-1", 240, 240, localExpiration = Date(System.currentTimeMillis() + qrExpiresInMillis)),
        validity = "Valido 90 minuti", pnr = "ATM-1", lottie = LottieUiState("", 200.0, 200.0), allowDiscovery = true,
        discoverUrl = null, infoUrl = null, options = OptionsApiModel(null, null, emptyList()),
        confirmDialogUiState = null, optionsDialogUiState = null, expireAt = null, validatedAt = null, ticketDetailId = null,
        qrLoading = qrLoading
    )

    @Test
    fun aValidQrCodeIsShownInFullWithTheScanHint() {
        // The QR expires a minute from now.
        val s = state(active = true, qrExpiresInMillis = 60_000)
        assertFalse(s.showQrBand)
        assertTrue(s.showScanQrHint)
        assertEquals(1f, s.qrAlpha)
    }

    @Test
    fun anExpiredQrCodeGetsTheBandAndIsDimmed() {
        // The QR expired a second ago, so the band shows and the QR is dimmed to 0.4.
        val s = state(active = true, qrExpiresInMillis = -1_000)
        assertTrue(s.showQrBand)
        assertFalse(s.showScanQrHint)
        assertEquals(.4f, s.qrAlpha)
    }

    @Test
    fun aTicketNotYetValidatedOrReloadingShowsNeitherBandNorHint() {
        // An inactive ticket shows no band or hint, even with an expired QR.
        val inactive = state(active = false, qrExpiresInMillis = -1_000)
        assertFalse(inactive.showQrBand || inactive.showScanQrHint)
        val reloading = state(active = true, qrExpiresInMillis = -1_000, qrLoading = true)
        assertFalse(reloading.showQrBand || reloading.showScanQrHint)
        // While reloading, band and hint stay hidden, yet the expired QR stays dimmed.
        assertEquals(.4f, reloading.qrAlpha)
    }
}
