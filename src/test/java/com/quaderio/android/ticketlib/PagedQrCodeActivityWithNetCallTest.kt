/*
 * Opens the ticket screen from an order number against AppRule's backend and waits for the screen
 * to close.
 */
package com.quaderio.android.ticketlib

import it.talvelix.activities_home.AppRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A ticket page opened from an order number: an order the shop does not know closes the screen. */
@RunWith(RobolectricTestRunner::class)
class PagedQrCodeActivityWithNetCallTest {

    @get:Rule
    val rule = AppRule()

    @Test
    fun anUnknownOrderShowsNoTicketAndCloses() {
        val launcher = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        // An order number the backend does not know.
        TicketStart.startPagedQrCodeActivityWithNetCall(launcher, 999999)
        val intent = shadowOf(launcher).nextStartedActivity
        val activity = Robolectric.buildActivity(PagedQrCodeActivityWithNetCall::class.java, intent).setup().get()
        // The answer arrives off the main thread, so the loop idles the main looper every 50 ms
        // for up to five seconds.
        val until = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // Checked after the loop too, so a timeout fails here.
        assertTrue(activity.isFinishing)
    }
}
