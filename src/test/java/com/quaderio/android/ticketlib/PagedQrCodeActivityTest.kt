/*
 * Starts PagedQrCodeActivity through TicketStart with two Ticket objects and checks that the pager
 * holds one page per ticket, showing its title, serial and QR bitmap, with matching tab dots.
 * TicketStart keeps the ticket list in memory between the launch call and the activity. Back
 * clears that list, and a recreated screen still builds every page. With the list reset, a screen
 * restored from saved state finishes at once.
 */
package com.quaderio.android.ticketlib

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quaderio.android.ticketlib.model.Ticket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PagedQrCodeActivityTest {

    /**
     * Only the title and pnr vary; all other arguments are the same for every ticket.
     */
    private fun ticket(title: String, pnr: String) =
        Ticket("IL TUO BIGLIETTO", ColorDrawable(0), title, "1 passeggero", "QR:$pnr", pnr, "", "", "Mario Rossi", 1_765_000_000_000L, "", null)

    @Test
    fun theBoughtTicketsOpenOnePagePerTicketWithItsQrCode() {
        val launcher = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        TicketStart.startPagedQrCodeActivity(launcher, listOf(ticket("Milano > Bergamo", "PNR1"), ticket("Bergamo > Milano", "PNR2")))
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(PagedQrCodeActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(PagedQrCodeActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // One adapter page per ticket passed to TicketStart.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tabDots).tabCount)
        val page = pager.getChildAt(0)
        assertEquals("Milano > Bergamo", page.findViewById<TextView>(R.id.titleTicket).text.toString())
        assertEquals("PNR1", page.findViewById<TextView>(R.id.ticketSerialNumber).text.toString())
        // The cast fails unless the QR view holds a bitmap, so a code must have been drawn.
        assertNotNull((page.findViewById<ImageView>(R.id.qrImage).drawable as BitmapDrawable).bitmap)
        assertEquals("IL TUO BIGLIETTO", activity.supportActionBar!!.title)

        activity.onBackPressed()
        // Leaving the screen clears the in-memory ticket list.
        assertEquals(0, TicketStart.getSavedTicketListInfo().size)
    }

    @Test
    fun aTurnedScreenStillShowsEachTicketOnItsOwnPage() {
        val launcher = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        TicketStart.startPagedQrCodeActivity(launcher, listOf(ticket("Milano > Bergamo", "PNR1"), ticket("Bergamo > Milano", "PNR2")))
        val screen = Robolectric.buildActivity(PagedQrCodeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        // Destroys and rebuilds the activity as a screen rotation would.
        screen.recreate()
        ShadowLooper.idleMainLooper()
        val pager = screen.get().findViewById<ViewPager>(R.id.view_pager)
        // Reads the titles of all attached pages; compared as a set so the order of the pager's
        // children does not matter.
        val titles = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TextView>(R.id.titleTicket).text.toString() }
        assertEquals(setOf("Milano > Bergamo", "Bergamo > Milano"), titles.toSet())
    }

    @Test
    fun theTicketsScreenRestoredAfterTheAppWasClosedClosesWithoutTickets() {
        // the process was ended in the background: the bought tickets, kept in memory, are gone
        TicketStart.resetSavedTicketList()
        // A non-null saved state with no ticket extras, as after the process was ended and the
        // screen restored.
        val activity = Robolectric.buildActivity(PagedQrCodeActivity::class.java).create(Bundle()).get()
        // Nothing to show, so the screen closes itself.
        assertTrue(activity.isFinishing)
    }
}
