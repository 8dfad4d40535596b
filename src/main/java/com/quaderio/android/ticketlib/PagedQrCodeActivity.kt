/*
 * Shows the saved purchased tickets as swipeable pages in a ViewPager, with one TicketAdapter page
 * per ticket and the window at full brightness. The ticket list is read from
 * TicketStart.TicketLibStart once, when the activity object is constructed. If the list is empty,
 * onCreate exits at once; otherwise it applies an optional custom theme, inflates the view
 * binding, and wires up the pager, the dot indicator and the toolbar. The first ticket's
 * toolbarTitle names the toolbar, and leaving through back or the home arrow resets the shared
 * saved list.
 */
package com.quaderio.android.ticketlib

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.quaderio.android.ticketlib.databinding.PagedQrCodeActivityBinding

class PagedQrCodeActivity : AppCompatActivity() {

    companion object {
        fun getLOG_TAG() = LOG_TAG
        private val LOG_TAG = PagedQrCodeActivity::class.java.canonicalName
    }

    lateinit var binding: PagedQrCodeActivityBinding

    /**
     * Read before onCreate runs, and every later step uses this same reference.
     */
    private val ticketBought = TicketStart.TicketLibStart.getSavedTicketListInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This guard must come first because the later calls to first() would throw on an empty
        // list, and finishing before setContentView skips inflating the layout.
        if (ticketBought.isEmpty()) {
            finish()
            return
        }

        // The theme is applied only when the optional provider exists and returns non-null, and it
        // is set before inflation so the layout picks it up.
        TicketStart.TicketLibStart.getCustomTheme?.invoke()?.let {
            setTheme(it)
        }

        binding = PagedQrCodeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val tcktAdapter = TicketAdapter(supportFragmentManager, ticketBought)
        val pager: ViewPager = findViewById(R.id.view_pager)
        pager.adapter = tcktAdapter

        // indexOf of the first element resolves to 0, so the pager opens on the first ticket.
        val indexOfFirstElement = ticketBought.indexOf(ticketBought.first())
        pager.currentItem = indexOfFirstElement

        // Dots appear only for two or more tickets; with a single ticket the indicator is hidden.
        if (ticketBought.size > 1) {
            binding.tabDots.setupWithViewPager(pager, true)
        } else {
            binding.tabDots.visibility = View.GONE
        }

        changeBrithness()
        configureToolbar()
    }

    private fun configureToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.qr_code_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = ticketBought.first().toolbarTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // Other menu items are handed to the superclass, but false is returned whatever the
        // superclass reports.
        super.onOptionsItemSelected(item)
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Both the back button and the toolbar home arrow (through onOptionsItemSelected) reach
        // this reset of the shared saved ticket list.
        TicketStart.TicketLibStart.resetSavedTicketList()
        finish()
    }

    private fun changeBrithness() {
        val lp: WindowManager.LayoutParams? = window?.attributes
        // A value of 1.0f sets only this window to full brightness and leaves the system
        // brightness setting unchanged.
        lp?.screenBrightness = 1.0f
        window?.attributes = lp
    }

}
