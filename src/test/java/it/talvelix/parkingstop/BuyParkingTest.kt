/*
 * Drives BuyParkingActivity under Robolectric's native graphics. A zone goes in as JSON, then an
 * end time is dragged on the wheel, the estimate is checked, the payments panel is shown and, when
 * paid, a parking starts in the backend's parkings collection. open() must run first, because it
 * stores the activity's controller in buying, and openPanel() uses that controller to pause and
 * possibly stop the screen. dragWheel turns a target angle into a stream of touch events with a
 * draw after each one. The tests then wait for the price text or the start button's state. The two
 * zones differ only in id, name and stallCodeRequired.
 */
package it.talvelix.parkingstop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import it.talvelix.feature.payments.ui.PaymentsPanelActivity
import it.talvelix.parkingstop.buyParking.activities.BuyParkingActivity
import it.talvelix.parkingstop.buyParking.activities.StallCodeActivity
import it.talvelix.parkingstop.buyParking.dtos.ParkingZoneDetailDto
import it.talvelix.parkingstop.parkingDetail.activities.ParkingDetailActivity
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuyParkingTest {
    @get:Rule
    val t = ParkingTestSupport()

    private val centro = ParkingZoneDetailDto("zone-mi-1", "ZONE-MI-1", "Centro - Area C", "Tariff 2.00 EUR/h", "v1", "Sosta Facile", "https://sosta.example", null, false, "city-mi")
    /**
     * Only stallCodeRequired changes the flow, so this zone must get a stall code before an
     * estimate is requested.
     */
    private val navigli = centro.copy(id = "zone-mi-2", name = "Navigli", stallCodeRequired = true)

    /**
     * Set by open(). Calling openPanel() before it throws UninitializedPropertyAccessException.
     */
    private lateinit var buying: ActivityController<BuyParkingActivity>

    /** Opens the screen the way the map's "park here" does: the zone detail as JSON. */
    private fun open(zone: ParkingZoneDetailDto): BuyParkingActivity {
        // The extra named "parkingZoneId" carries the whole zone as JSON, not just its id.
        val intent = Intent(t.context, BuyParkingActivity::class.java).putExtra("parkingZoneId", Gson().toJson(zone))
        // visible() attaches the activity to a window so its views are measured. dragWheel needs a
        // picker with non-zero width and height, or createBitmap throws.
        buying = Robolectric.buildActivity(BuyParkingActivity::class.java, intent).setup().visible()
        val activity = buying.get()
        waitFor("the vehicles") { activity.findViewById<View>(R.id.main_scrollview_container).visibility == View.VISIBLE }
        return activity
    }

    /** The payments panel the parking asked the home for, over the parking screen: that pauses, and stops unless the panel's window lets it show, as on Android. */
    private fun openPanel(): PaymentsPanelActivity {
        // peek leaves the start in place, and nextStartedActivity below takes it.
        waitFor("the payments panel") { shadowOf(t.home).peekNextStartedActivity() != null }
        // The screen is paused before the panel is built, in the order Android uses when another
        // activity comes to the front.
        buying.pause()
        val panel = Robolectric.buildActivity(PaymentsPanelActivity::class.java, shadowOf(t.home).nextStartedActivity).setup().get()
        // The panel's theme decides the rest. If its window is neither floating nor translucent it
        // hides the parking screen, which is then stopped. The TypedArray is recycled either way.
        panel.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent))
            .run { if (!getBoolean(0, false) && !getBoolean(1, false)) buying.stop(); recycle() }
        return panel
    }

    /** Drags the wheel's thumb clockwise from the top to the given angle (6 degrees a minute). */
    private fun dragWheel(activity: BuyParkingActivity, toAngle: Float) {
        val picker = activity.findViewById<View>(R.id.parking_time_picker_view)
        // d converts dp to pixels. At density 2, c is 276 px and r is 201 px.
        val d = picker.resources.displayMetrics.density
        // c is used as both the x and the y of the wheel's centre.
        val c = 138f * d
        // r is the radius of the path along which the thumb is dragged.
        val r = (138f - 37.5f) * d
        // The wheel places its thumb when it draws, so each step is drawn as a screen would be.
        val canvas = Canvas(Bitmap.createBitmap(picker.width, picker.height, Bitmap.Config.ARGB_8888))
        // start is the down time shared by every event in the gesture. time is each event's own
        // time, 16 ms after the one before.
        val start = SystemClock.uptimeMillis()
        var time = start
        // Angle 0 is the top and angles grow clockwise. 0° gives (c, c−r) and 90° gives (c+r, c),
        // since x adds r·sin and y subtracts r·cos.
        fun send(action: Int, angle: Float) {
            val a = Math.toRadians(angle.toDouble())
            val e = MotionEvent.obtain(start, time, action, c + r * sin(a).toFloat(), c - r * cos(a).toFloat(), 0)
            picker.dispatchTouchEvent(e)
            e.recycle()
            time += 16
            // Lets the main looper run its 16 ms of work before the wheel is drawn for this step.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            picker.draw(canvas)
        }
        // Draws once before the down event, so the thumb is already placed where the touch at 0°
        // lands.
        picker.draw(canvas)
        send(MotionEvent.ACTION_DOWN, 0f)
        var angle = 0f
        while (angle < toAngle) {
            // Moves in 3° steps and clamps the last one to the target. For example, 90° takes 30
            // moves and 60° takes 20.
            angle = minOf(angle + 3f, toAngle)
            send(MotionEvent.ACTION_MOVE, angle)
        }
        // Released at the target, so the wheel's last position is exactly toAngle.
        send(MotionEvent.ACTION_UP, toAngle)
    }

    @Test
    fun buysAQuarterOfAnHourForTheOnlyVehicle() {
        // The only vehicle, so it comes selected and its plate shows without a choice.
        t.addVehicle("v1", "Panda", "AB123CD")
        val activity = open(centro)
        assertEquals("AB123CD", activity.findViewById<TextView>(R.id.plate_number_only_plate).text.toString())
        val start = activity.findViewById<MaterialButton>(R.id.start_paid_parking_btn)
        assertFalse("no end time yet", start.isEnabled)

        // At 6° a minute, 90° sets an end time 15 minutes ahead.
        dragWheel(activity, 90f)
        val price = activity.findViewById<TextView>(R.id.parking_zone_detail_parking_price_tv)
        waitFor("the estimate") { price.text.toString() == "0.50€" }
        assertTrue(start.isEnabled)

        start.performClick()
        // The home's payments panel: its confirm button pays with the user's card, which Stripe pre-authorises
        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
        val panel = openPanel()
        val confirm = panel.findViewById<View>(R.id.button_confirm)
        waitFor("the confirm button") { confirm.isEnabled }
        confirm.performClick()
        // Both conditions must hold: the panel closed and the parking screen started its next
        // activity.
        waitFor("the parking to start") { panel.isFinishing && shadowOf(activity).peekNextStartedActivity() != null }
        val parking = t.backend.collection("parkings").single()
        assertEquals("PREAUTHORIZED", parking["paymentStatus"].asString)
        // The parking is paid with the secure token the panel stored for the card.
        assertEquals(t.backend.collection("secure_tokens").single()["payment_secure_token"].asString, parking["paymentId"].asString)
        assertEquals("v1", parking["vehicleId"].asString)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ParkingDetailActivity::class.java.name, next.component!!.className)
        // The detail opens on the parking just recorded, named by its _id.
        assertEquals(parking["_id"].asString, next.getStringExtra("parking_stop_id"))
    }

    @Test
    fun anUnpaidParkingIsNotStarted() {
        t.addVehicle("v1", "Panda", "AB123CD")
        val activity = open(centro)
        // 60° sets a 10-minute end time.
        dragWheel(activity, 60f)
        val price = activity.findViewById<TextView>(R.id.parking_zone_detail_parking_price_tv)
        waitFor("the estimate") { price.text.toString() == "0.33€" }

        val start = activity.findViewById<MaterialButton>(R.id.start_paid_parking_btn)
        start.performClick()
        // The panel is opened but never confirmed, so no start request may reach the backend and
        // no activity may start.
        openPanel()
        assertTrue(t.backend.collection("parkings").isEmpty())
        assertTrue(t.backend.log.none { it.contains("parkings/start") })
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aCardStripeRefusesStartsNoParking() {
        t.addVehicle("v1", "Panda", "AB123CD")
        val activity = open(centro)
        dragWheel(activity, 90f)
        val start = activity.findViewById<MaterialButton>(R.id.start_paid_parking_btn)
        waitFor("the estimate") { start.isEnabled }
        start.performClick()
        // Stripe's stand-in as no test call set it: the card's pre-authorisation is refused
        val panel = openPanel()
        val confirm = panel.findViewById<View>(R.id.button_confirm)
        waitFor("the confirm button") { confirm.isEnabled }
        confirm.performClick()
        waitFor("the panel to close") { panel.isFinishing }
        assertEquals(activity.getString(R.string.buy_parkingstop_widget_payment_dialog_did_not_start_title), t.dialogTitle())
        // The refused parking is still recorded, with its paymentStatus set to FAILED.
        assertEquals("FAILED", t.backend.collection("parkings").single()["paymentStatus"].asString)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun closingTheAppsPaymentPanelEndsTheStartButtonsWait() {
        // the app's own payments panel, which the home hands to the parking SDK it sets up for the signed-in user
        t.addVehicle("v1", "Panda", "AB123CD")
        val activity = open(centro)
        dragWheel(activity, 90f)
        val start = activity.findViewById<MaterialButton>(R.id.start_paid_parking_btn)
        waitFor("the estimate") { start.isEnabled }
        start.performClick()
        // The start button's text is cleared while it waits for the panel.
        assertEquals("", start.text.toString())

        val panel = openPanel()
        val ticket = panel.findViewById<TextView>(R.id.tv_ticket_name)
        waitFor("the ticket on the panel") { ticket.text.isNotEmpty() }
        // Each of these panel views must be shown with a real height. Its resource name is the
        // assertion message, so a failure names the view.
        for (id in listOf(R.id.tv_title, R.id.iv_close, R.id.view_payment_methods, R.id.tv_ticket_name, R.id.tv_ticket_price, R.id.button_confirm)) {
            assertTrue(panel.resources.getResourceEntryName(id), panel.findViewById<View>(id).run { isShown && height > 0 })
        }
        panel.findViewById<View>(R.id.iv_close).performClick()
        // Closing the panel must bring back the button's text and remove its icon, and must leave
        // no parking behind.
        waitFor("the start button back") { start.text.isNotEmpty() && start.icon == null }
        assertTrue(t.backend.collection("parkings").isEmpty())
    }

    @Test
    fun aZoneWithStallsWaitsForTheStallCode() {
        t.addVehicle("v1", "Panda", "AB123CD")
        val activity = open(navigli)
        dragWheel(activity, 90f)
        // Without a stall code the end time alone requests no estimate and keeps the start button
        // disabled.
        assertFalse(activity.findViewById<MaterialButton>(R.id.start_paid_parking_btn).isEnabled)
        assertTrue(t.backend.log.none { it.contains("parkings/estimate") })

        activity.findViewById<View>(R.id.stall_code_container).performClick()
        // nextStartedActivityForResult also consumes the start. receiveResult then hands back
        // RESULT_OK with stall code "42", as if StallCodeActivity had finished.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(StallCodeActivity::class.java.name, request.component!!.className)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("stall_code", "42"))

        val price = activity.findViewById<TextView>(R.id.parking_zone_detail_parking_price_tv)
        // The estimate is requested only once the stall code has arrived.
        waitFor("the estimate") { price.text.toString() == "0.38€" }
        assertEquals("42", activity.findViewById<TextView>(R.id.stall_code_for_stall_code_part).text.toString())
        assertTrue(activity.findViewById<MaterialButton>(R.id.start_paid_parking_btn).isEnabled)
    }

    @Test
    fun aDayLaterFromTheDatePickerExceedsTheZonesMaximumTime() {
        t.addVehicle("v1", "Panda", "AB123CD")
        val activity = open(centro)
        // Opens the date picker. Scrolling its list to position 1 with offset 0 puts the next day
        // at the top.
        activity.findViewById<View>(R.id.parking_date_dropdown_container).performClick()
        val days = activity.findViewById<RecyclerView>(R.id.days_list)
        (days.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
        // Gives the list 100 ms on the main looper to settle on that day before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        activity.findViewById<View>(R.id.confirm_end_date_button).performClick()
        // Runs the work the confirm button posted, so the dropdown text and the start button are
        // updated before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Tomorrow is now plus 86,400,000 ms (24 hours), formatted as "dd MMM" in the default
        // locale to match the end of the dropdown text.
        val tomorrow = SimpleDateFormat("dd MMM", Locale.getDefault()).format(Date(System.currentTimeMillis() + 86_400_000))
        assertTrue(activity.findViewById<TextView>(R.id.parking_date_dropdown_text_view).text.endsWith(tomorrow))
        assertFalse("the zone allows two hours", activity.findViewById<MaterialButton>(R.id.start_paid_parking_btn).isEnabled)
    }
}
