/*
 * Tests the parking detail screen on a signed-in user, with the backend's records seeded before
 * the screen opens. The rule signs in and opens the home before each test. Each test then writes
 * the vehicle and parking records it needs into the backend, and only after that launches the
 * screen for parking "p1". The screen loads asynchronously, so every check first waits for its
 * text or for the activity to finish. Afterwards a test reads either the shown views or the
 * parking record the backend kept.
 */
package it.talvelix.parkingstop

import android.content.Intent
import android.widget.TextView
import com.google.gson.JsonObject
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import it.talvelix.parkingstop.parkingDetail.activities.ParkingDetailActivity
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ParkingDetailTest {
    @get:Rule
    val t = ParkingTestSupport()

    /**
     * Formats the instant in UTC with a literal Z and milliseconds; for example, Date(0) gives
     * 1970-01-01T00:00:00.000Z. Locale.ROOT keeps the digits the same whatever the default locale
     * is.
     */
    private fun iso(d: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)

    /**
     * Must run before open(), since the screen loads its parking when it is created. The parking
     * started 10 minutes ago (600_000 ms) and ends 50 minutes ahead (3_000_000 ms), so it is
     * active with time left; only paymentStatus varies between tests.
     */
    private fun activeParking(status: String = "PREAUTHORIZED") {
        t.addVehicle("v1", "Panda", "AB123CD")
        val now = System.currentTimeMillis()
        t.backend.collection("parkings").add(JsonObject().apply {
            addProperty("_id", "p1"); addProperty("externalId", "P1"); addProperty("paymentId", "pay-1")
            addProperty("latitude", 45.4642); addProperty("longitude", 9.19); add("notices", com.google.gson.JsonArray())
            addProperty("notificationSent", false); addProperty("parkingStartTime", iso(Date(now - 600_000)))
            addProperty("parkingEndTime", iso(Date(now + 3_000_000))); addProperty("requestedEndTime", iso(Date(now + 3_000_000)))
            addProperty("parkingTimeCorrection", ""); addProperty("parkingStatus", "ACTIVE"); addProperty("paymentStatus", status)
            addProperty("price", 1.5); addProperty("priceCurrency", "EUR"); addProperty("userId", ParkingTestSupport.USER)
            addProperty("parkingZoneId", "zone-mi-1"); addProperty("vehicleId", "v1")
        })
    }

    /**
     * setup() takes the activity through create, start and resume. The extra names "p1", the _id
     * that activeParking gives its record.
     */
    private fun open() = Robolectric.buildActivity(
        ParkingDetailActivity::class.java,
        Intent(t.context, ParkingDetailActivity::class.java).putExtra("parking_stop_id", "p1")
    ).setup().get()

    @Test
    fun showsTheZoneTariffAndEndsTheParking() {
        activeParking()
        val activity = open()
        val zone = activity.findViewById<TextView>(R.id.parking_zone_detail_parking_tv)
        // Waiting for the zone name means the parking and its zone have loaded, which the
        // following assertions rely on.
        waitFor("the parking") { zone.text.toString() == "Centro - Area C" }

        assertEquals("Tariff 2.00 EUR/h, Mon-Sat 8-19, max 2 h", activity.findViewById<TextView>(R.id.parking_zone_detail_parking_detail_tv).text.toString())
        // A price of 1.5 in EUR shows with two decimals and the euro sign after the number.
        assertEquals("1.50€", activity.findViewById<TextView>(R.id.parking_zone_detail_parking_price_tv).text.toString())
        assertEquals("AB123CD", activity.findViewById<TextView>(R.id.plate_number_tv).text.toString())

        // its card charged off-session as Stripe answers (the test's own call: paid)
        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
        // Ending first asks for confirmation in a dialog; the parking changes only once its
        // positive button is pressed.
        activity.findViewById<TextView>(R.id.end_parking_button).performClick()
        assertEquals(activity.getString(R.string.parking_detail_end_parking_dialog_title), t.dialogTitle())
        t.pressPositive()
        waitFor("the parking to end") { activity.isFinishing }

        // The backend's record shows both the end and the charge; single() also fails if a second
        // parking appeared.
        assertEquals("ENDED", t.backend.collection("parkings").single()["parkingStatus"].asString)
        assertEquals("CHARGED", t.backend.collection("parkings").single()["paymentStatus"].asString)
    }

    @Test
    fun anEndTheBackendRefusesClosesTheScreen() {
        activeParking()
        val activity = open()
        val zone = activity.findViewById<TextView>(R.id.parking_zone_detail_parking_tv)
        waitFor("the parking") { zone.text.toString() == "Centro - Area C" }

        // its time ran out meanwhile: the backend refuses to end it again
        t.backend.collection("parkings").single().addProperty("parkingStatus", "ENDED")
        // The screen still shows the parking as active here, because only the backend record
        // changed.
        activity.findViewById<TextView>(R.id.end_parking_button).performClick()
        t.pressPositive()
        waitFor("the screen to close") { activity.isFinishing }
    }

    @Test
    fun aParkingWhosePaymentFailedClosesTheScreen() {
        // No user action is needed: a failed payment alone makes the screen finish once it has
        // loaded.
        activeParking(status = "FAILED")
        val activity = open()
        waitFor("the screen to close") { activity.isFinishing }
    }

    @Test
    fun anUnknownParkingClosesTheScreen() {
        // No parking record is seeded, so nothing with id "p1" exists.
        val activity = open()
        waitFor("the screen to close") { activity.isFinishing }
    }
}
