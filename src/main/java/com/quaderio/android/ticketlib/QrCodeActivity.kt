/*
 * Displays one ticket that another part of the library stored in TicketStart.TicketLibStart before
 * starting this screen, filling title, serial number, passengers, validity start, message and a QR
 * image, with the screen at full brightness. The stored ticket is cleared through
 * resetSavedTicketInfo when the user leaves with back or the up arrow, so the next start needs a
 * newly saved ticket.
 */
package com.quaderio.android.ticketlib

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quaderio.android.ticketlib.databinding.QrCodeActivityBinding
import com.quaderio.android.ticketlib.utility.formatDateForTicket
import com.quaderio.android.ticketlib.utility.qrCodeBitmap
import java.util.Date

/**
 * A single ticket, the one saved with TicketStart.startSimpleQrCodeActivity, with its QR code.
 */
class QrCodeActivity : AppCompatActivity() {

    lateinit var binding: QrCodeActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TicketStart.TicketLibStart.getCustomTheme?.invoke()?.let { setTheme(it) }
        binding = QrCodeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val ticket = TicketStart.TicketLibStart.getSavedTicketInfo()
        // Without a saved ticket the screen closes straight away, before the toolbar is set up.
        if (ticket == null) {
            finish()
            return
        }
        setSupportActionBar(binding.qrCodeToolbar)
        supportActionBar?.title = ticket.toolbarTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.titleTicket.text = ticket.title
        binding.descTicket.text = ticket.subtitle
        binding.ticketSerialNumber.text = ticket.pnr
        binding.paxInfo.text = ticket.passengerInfo
        binding.validFrom.text = formatDateForTicket(Date(ticket.validFrom))
        binding.messageText.text = ticket.message
        // The QR bitmap is two thirds of the screen width in pixels, e.g. 720 on a 1080-pixel-wide
        // screen, leaving margin around it.
        binding.qrImage.setImageBitmap(qrCodeBitmap(ticket.qrCode, resources.displayMetrics.widthPixels * 2 / 3))
        // This screen never shows the expired state, so both expiry views are hidden.
        binding.expired.visibility = View.GONE
        binding.expireImage.visibility = View.GONE

        // Full brightness helps a scanner read the code
        window?.attributes = window?.attributes?.apply { screenBrightness = 1.0f }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes through onBackPressed so it also clears the saved ticket.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clearing happens only on a back press here, so a rotation or other recreation keeps the
        // ticket and onCreate can read it again.
        TicketStart.TicketLibStart.resetSavedTicketInfo()
    }
}
