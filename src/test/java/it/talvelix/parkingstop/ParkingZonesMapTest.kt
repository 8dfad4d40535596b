/*
 * Follows the intent that tapping "Sosta" on the home started. The test opens the zones map with
 * that intent and waits for the zones near the map centre to load. It checks the list row, the
 * centre label and the backend request. Tapping "Parcheggia qui" must then start the buy screen,
 * passing the chosen zone.
 */
package it.talvelix.parkingstop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import it.talvelix.parkingstop.buyParking.activities.BuyParkingActivity
import it.talvelix.parkingstop.buyParking.dtos.ParkingZoneDetailDto
import it.talvelix.parkingstop.parkingZones.activities.ParkingZonesMapActivity
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ParkingZonesMapTest {
    @get:Rule
    val t = ParkingTestSupport()

    @Test
    fun showsTheZonesHereAndParksInTheOneUnderTheMapCentre() {
        // Proves the services menu starts the map before the test builds the activity from that
        // same intent.
        assertEquals(ParkingZonesMapActivity::class.java.name, t.zonesMap.component!!.className)
        // visible() attaches the activity to a window; without it, the visibility check on the
        // button below cannot pass.
        val activity = Robolectric.buildActivity(ParkingZonesMapActivity::class.java, t.zonesMap).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.parking_zone_lists)
        // The row must both be counted and bound to a view holder, because layout can lag behind
        // the adapter's count.
        waitFor("the zones here") { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Centro - Area C", row.findViewById<TextView>(R.id.parking_zone_list_item_title).text.toString())
        assertEquals("Centro - Area C", activity.findViewById<TextView>(R.id.center_screen_icon_parking_name).text.toString())
        // The backend's log records each request path; this confirms the zones came from the
        // "/parking-zones/here" request.
        assertEquals(true, t.backend.log.any { it.endsWith("/parking-zones/here") })

        // the sheet shows the button with its word
        val parkHere = activity.findViewById<TextView>(R.id.park_here_button)
        val shownPart = android.graphics.Rect()
        // Requires at least half of the button's height to be on screen, so a sheet that hides the
        // button fails the test.
        assertEquals(true, parkHere.getGlobalVisibleRect(shownPart) && shownPart.height() >= parkHere.height / 2)
        assertEquals("Parcheggia qui", parkHere.text.toString())
        parkHere.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BuyParkingActivity::class.java.name, next.component!!.className)
        // The "parkingZoneId" extra carries the whole zone as JSON, not just its id, so Gson reads
        // it back into the DTO.
        val zone = Gson().fromJson(next.getStringExtra("parkingZoneId"), ParkingZoneDetailDto::class.java)
        assertEquals("zone-mi-1", zone.id)
        assertEquals(false, zone.stallCodeRequired)
    }
}
