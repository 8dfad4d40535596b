package com.quaderio.android.ticketlib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.quaderio.android.ticketlib.databinding.QrCodeFragmentBinding
import com.quaderio.android.ticketlib.model.Ticket
import com.quaderio.android.ticketlib.utility.formatDateForTicket
import com.quaderio.android.ticketlib.utility.qrCodeBitmap
import java.util.Date

private const val TICKET = "ticket"

/**
 * One page of the ticket list: the ticket TicketAdapter saved just before building this page.
 */
class QrCodeFragment : Fragment() {

    // Taken when the page is built, since the saved ticket changes with the next page; kept in the
    // arguments, which a page the fragment manager recreates gets back in place of the saved ticket
    init { arguments = bundleOf(TICKET to TicketStart.TicketLibStart.getSavedTicketInfo()) }

    private val ticket: Ticket? get() = arguments?.getSerializable(TICKET) as Ticket?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = QrCodeFragmentBinding.inflate(inflater, container, false)
        ticket?.let { ticket ->
            binding.titleTicket.text = ticket.title
            binding.descTicket.text = ticket.subtitle
            binding.ticketSerialNumber.text = ticket.pnr
            binding.paxInfo.text = ticket.passengerInfo
            binding.paxInfo.visibility = if (ticket.passengerInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.validFrom.text = requireContext().formatDateForTicket(Date(ticket.validFrom))
            binding.messageText.text = ticket.message
            binding.messageText.visibility = if (ticket.message.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.qrImage.setImageBitmap(qrCodeBitmap(ticket.qrCode, resources.displayMetrics.widthPixels * 2 / 3))
            binding.expired.visibility = View.GONE
            binding.expireImage.visibility = View.GONE
        }
        return binding.root
    }
}
