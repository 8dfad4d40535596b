/*
 * Feeds a pager one new QrCodeFragment per ticket, first writing that position's ticket into
 * TicketStart's single shared slot, so the slot holds whichever page was built last.
 */
package com.quaderio.android.ticketlib

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.quaderio.android.ticketlib.model.Ticket

internal class TicketAdapter(fragmentManager: FragmentManager, private val ticketList: List<Ticket>)
    : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // Neighbouring pages may be built ahead of the visible one, so the saved ticket need not
        // match the page on screen.
        TicketStart.TicketLibStart.setTicketInfo(ticketList[position])
        return QrCodeFragment()
    }

    override fun getCount(): Int {
        return ticketList.size
    }
}
