/*
 * Tests the map picker by moving the map directly. The test gets the GoogleMap from the MapView at
 * the top of the map container and drags its centre. The address for the new centre arrives later,
 * so idleUntil runs the main looper until the address text changes. The select button stays
 * disabled while no address is shown. Clicking it finishes with RESULT_OK and returns the address
 * as a serializable EAAddress extra.
 */
package it.talvelix.activities_planning

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.models.EAAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map picker that the address search opens: the address under the map's centre is returned. */
@RunWith(RobolectricTestRunner::class)
class PlacePickerActivityTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    /**
     * Polls for at most 10 seconds of wall time and then returns without failing, so a timeout
     * shows up in the assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives background lookups time to post their result to the main looper
            // before the next idle.
            Thread.sleep(20)
        }
    }

    @Test
    fun theAddressUnderTheCentreIsReturned() {
        // Opened for a departure with no address given, so nothing is selected yet.
        val intent = PlacePickerActivity.getIntent(ApplicationProvider.getApplicationContext(), AddressSelectionType.Departure, null)
        val activity = Robolectric.buildActivity(PlacePickerActivity::class.java, intent).setup().get()
        val select = activity.findViewById<android.view.View>(R.id.select_btn)
        assertFalse(select.isEnabled)

        var map: GoogleMap? = null
        (activity.findViewById<android.view.ViewGroup>(R.id.map).getChildAt(0) as com.google.android.gms.maps.MapView).getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        map!!.dragTo(LatLng(45.4642, 9.1900))
        val address = activity.findViewById<TextView>(R.id.address)
        // The lookup for the new centre is asynchronous, so the text is read only once it is
        // filled.
        idleUntil { address.text.isNotEmpty() }
        // The host has no geocoder results, so the address is the backend's point of interest there.
        assertEquals("Piazza del Duomo, Milano", address.text.toString())

        // Nothing is known far from any point: no address, nothing to confirm.
        map!!.dragTo(LatLng(45.5200, 9.3000))
        // Waiting for the text to become empty shows the earlier address was cleared, not just
        // left in place.
        idleUntil { address.text.isEmpty() }
        assertFalse(select.isEnabled)

        map!!.dragTo(LatLng(45.4642, 9.1900))
        idleUntil { address.text.isNotEmpty() }
        // After dragging back, the address must be filled again before select is clicked.
        select.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The picked address travels under the key "extra_param1" as a serializable EAAddress.
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("extra_param1") as EAAddress
        assertEquals("Piazza del Duomo, Milano", chosen.formattedAddress)
        // The map centre was dragged to 45.4642 but 45.4641 is returned, with a tolerance of 1e-6:
        // the result carries the coordinates of the backend's point, not the map centre.
        assertEquals(45.4641, chosen.latitude, 1e-6)
    }
}
