/*
 * Tests a ride called from the home's planner and followed on RideActivity as the backend moves it
 * through states. callFrom opens the home at a position, chooses on-board or in-app payment and
 * optionally a destination, then calls the ride and waits for its status. Tests move the ride
 * either with moveOn or by writing properties straight into sent(), then poll the screen. The
 * helpers read views as the user sees them, get the map from the map fragment, and run
 * ReleaseFeedbackService by hand. freshApp runs once per class and closeHome after each test.
 */
package it.talvelix.activities_ride

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import it.talvelix.R
import it.talvelix.activities_feedback.TextualFeedbackActivity
import it.dralelia.googlepush.GoogleMessageService
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.HomeActivity
import it.talvelix.activities_home.PickupPointSelectionActivity
import it.talvelix.activities_home.StreetGeocoder
import it.talvelix.activities_home.callFromPlanner
import it.talvelix.activities_home.closeHome
import it.talvelix.activities_home.freshApp
import it.talvelix.activities_home.next
import it.talvelix.activities_home.openHome
import it.talvelix.activities_home.payOnBoard
import it.talvelix.activities_home.pick
import it.talvelix.activities_home.receive
import it.talvelix.activities_home.plannerRows
import it.talvelix.activities_home.lastRide
import it.talvelix.activities_home.movedOn
import it.talvelix.activities_home.shows
import it.talvelix.activities_home.ridden
import it.talvelix.activities_home.through
import it.talvelix.activities_commesse.SelectCommessaActivity
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.activities_tariffalibera.SettlePaymentActivity
import it.talvelix.backend.HomeExtraRoutes
import it.talvelix.feature.activities.ui.list.ActivitiesActivity
import it.talvelix.feature.activities.ui.list.ActivitiesListFragment
import it.talvelix.models.EARequest
import it.talvelix.models.EARequests
import it.talvelix.services.ReleaseFeedbackService
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.pricedetail.PriceDetailActivity
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.utility.Utils
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.json.JSONObject
import java.util.Currency

/** A ride called from the home's planner in Rieti, followed on its screen as the stand-in's fleet moves it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreetGeocoder::class])
class RideTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend
    /**
     * Set by callFrom, or directly in the pickup-point test, and read by the helpers.
     */
    private lateinit var home: ActivityController<HomeActivity>
    /**
     * Replaced in the paid-ride test by the second ride, so the text helper reads the newest
     * screen.
     */
    private lateinit var ride: RideActivity

    /** The home at the position; [inApp]: the user pays rides with the card of theirs (the seed's), else on board. */
    private fun callFrom(lat: Double, lng: Double, inApp: Boolean = false, destination: String? = null) {
        // Must run before the home opens, so the home starts with on-board payment; with inApp the
        // user keeps the seed's card.
        if (!inApp) backend.payOnBoard()
        home = openHome(backend, lat, lng)
        // The destination is picked in SelectAddressActivity, opened by tapping the second planner
        // row.
        if (destination != null) home.through(SelectAddressActivity::class.java, { tap(home.get().plannerRows()[1]) }, pick(destination))
        ride = home.get().callFromPlanner()
        // The status text fills in only after the ride is created and first read, so the helpers
        // below can rely on it.
        waitFor("the ride on its screen") { text(R.id.tv_panel_ride_status).isNotEmpty() }
    }

    @After
    fun stop() = closeHome()

    companion object {
        @JvmStatic
        @BeforeClass
        fun appBefore() = freshApp()
    }

    /**
     * Tests add properties to this object and then wait for the screen, so it is the ride the app
     * reads on its next refresh.
     */
    private fun sent(): JsonObject = backend.lastRide()

    private fun price(euros: Double) = Utils.getPriceByLocate(euros, Currency.getInstance("EUR"))

    private fun text(id: Int) = ride.findViewById<TextView>(id).text.toString()

    /**
     * A missing view, a hidden one or one with zero height all count as not shown.
     */
    private fun shown(id: Int) = ride.findViewById<View>(id)?.let { it.isShown && it.height > 0 } ?: false

    private fun moveOn(then: String) = ride.movedOn(backend, then)

    /**
     * getMapAsync answers only when the looper runs, so the map is read after idle; the !! throws
     * if no map was delivered.
     */
    private fun map(): GoogleMap {
        var map: GoogleMap? = null
        (ride.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return map!!
    }

    private fun rateAndSend(stars: Float) {
        // The rating bar appears after the payment or tip step, so the test waits for it before
        // setting stars.
        waitFor("the rating") { shown(R.id.rating_bar) }
        ride.findViewById<RatingBar>(R.id.rating_bar).rating = stars
        val send = ride.findViewById<View>(R.id.eval_ride_button)
        assertTrue(send.isEnabled)
        tap(send)
        // the feedback goes out on its service, as Android runs it
        val service = generateSequence { shadowOf(ride.application).nextStartedService }.last { it.component?.className == ReleaseFeedbackService::class.java.name }
        // Created and started with flags 0 and start id 1, as the system would do on a first
        // start.
        Robolectric.buildService(ReleaseFeedbackService::class.java, service).create().startCommand(0, 1)
        waitFor("the feedback released") { backend.collection("feedbacks").isNotEmpty() }
    }

    @Test
    fun aRideIsFollowedFromTheSearchToItsDriverAtThePickupAndOnBoard() {
        callFrom(42.4043, 12.8620, destination = "Stazione di Rieti")
        assertEquals(ride.getString(R.string.status_searching, ride.getString(R.string.taxi)), text(R.id.tv_panel_ride_status))
        assertTrue(shown(R.id.searching_progress))
        // the route from the departure to the destination
        waitFor("the route") { map().polylines.isNotEmpty() }
        val route = map().polylines.single().points
        // Coordinate index 1 holds the latitude, so the route's first and last points must match
        // the departure and destination within 1e-5.
        assertEquals(sent().getAsJsonObject("start_pt").getAsJsonArray("coords")[1].asDouble, route.first().latitude, 1e-5)
        assertEquals(sent().getAsJsonObject("end_pt").getAsJsonArray("coords")[1].asDouble, route.last().latitude, 1e-5)

        moveOn("CONFIRMED")
        assertTrue(text(R.id.tv_panel_header_ride_taxidriver), text(R.id.tv_panel_header_ride_taxidriver).contains("FG456HJ"))
        // Once a driver has taken the ride, the substatus shows an ETA of 6, and the search
        // progress is hidden.
        assertEquals(ride.getString(R.string.ride_eta, 6), text(R.id.tv_panel_ride_substatus))
        assertFalse(shown(R.id.searching_progress))
        waitFor("the taxi on the map") { map().markers.isNotEmpty() }
        // a message to the driver
        tap(ride.findViewById(R.id.fab))
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById(R.id.ckb_answer_1))
        tap(dialog.findViewById(R.id.btn_send))
        waitFor("the message") { backend.collection("ride_messages").isNotEmpty() }
        // Ticking the first answer sends identifier 1, together with that answer's text.
        assertEquals(1, backend.collection("ride_messages").single().get("identifier").asInt)
        assertEquals(ride.getString(R.string.ride_message_answer_1), backend.collection("ride_messages").single().get("message").asString)

        // the user waits at the departure: once the taxi comes, its driver is told
        assertFalse(sent().has("position_state"))
        // Before ARRIVING the ride had no position_state; once the taxi is arriving, the app
        // reports USER_AT_PICKUP_POINT, both on the ride and in the positions collection.
        moveOn("ARRIVING")
        waitFor("the user at the pickup") { sent().get("position_state")?.asString == "USER_AT_PICKUP_POINT" }
        assertEquals("USER_AT_PICKUP_POINT", backend.collection("positions").last().get("position").asString)
        moveOn("ARRIVED")

        moveOn("RUNNING")
        // On board, the destination panel replaces the ride info panel, and the views marked
        // hide_on_board are hidden.
        assertTrue(shown(R.id.panel_ride_end_tip))
        assertFalse(shown(R.id.panel_ride_info))
        assertEquals("Stazione di Rieti, Rieti", ride.findViewById<View>(R.id.panel_ride_end_tip).findViewById<TextView>(R.id.tv_panel_destination).text.toString())
        assertFalse(shown(R.id.hide_on_board))
    }

    @Test
    fun aMessageToTheDriverKeepsTheUsersOtherActiveRides() {
        callFrom(42.4043, 12.8620)
        moveOn("CONFIRMED")
        // a ride she booked for later, which the app holds too
        EARequests.getInstance().putRequest(EARequest(JSONObject("""{"_id": "r-booked", "state": "scheduled"}"""), null))
        tap(ride.findViewById(R.id.fab))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ckb_answer_1))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_send))
        // Completion is recognised by the toast confirming that the message was sent.
        waitFor("the message sent") { ShadowToast.getTextOfLatestToast() == ride.getString(R.string.ride_message_sent) }
        assertNotNull(EARequests.getInstance().getRequest("r-booked"))
    }

    @Test
    fun aRideToPayWhoseFinalCostIsNotSetYetShowsItsTaximeter() {
        callFrom(42.4043, 12.8620, inApp = true)
        for (state in listOf("CONFIRMED", "ARRIVING", "ARRIVED")) moveOn(state)
        // Set by hand, as the app would report it on ARRIVING, before the ride moves to RUNNING.
        sent().addProperty("position_state", "USER_AT_PICKUP_POINT")
        moveOn("RUNNING")
        // the fleet's taximeter read, its final cost not set yet
        sent().getAsJsonObject("ride").addProperty("taximeter", 12.5)
        sent().addProperty("state", "TO_PAY")
        ride.shows("the payment to confirm") { shown(R.id.panel_ride_confirm_payment) }
        assertEquals(price(12.5), text(R.id.price_txt))
    }

    @Test
    fun aRideFromAPickupPointShowsHowToReachIt() {
        home = openHome(backend, 42.4043, 12.8620)
        // The first planner row picks the departure; choosing the station leads on to the pickup
        // point selection.
        home.through(SelectAddressActivity::class.java, { tap(home.get().plannerRows().first()) }, pick("Stazione di Rieti"))
        // The pickup point offered first is accepted as it stands with select_btn.
        home.through(PickupPointSelectionActivity::class.java, {}) { tap(it.findViewById(R.id.select_btn)) }
        ride = home.get().callFromPlanner()
        ride.shows("the pickup point") { shown(R.id.panel_pickup) }
        assertEquals("Stazione di Rieti, uscita principale", text(R.id.pickup_title))
        // The extended instructions shown are those of the first pickup in the backend.
        assertEquals(backend.collection("pickups").first().get("instructions_extended").asString, text(R.id.pickup_instructions))
    }

    @Test
    fun aRidePaidInTheAppIsConfirmedTippedAndRated() {
        callFrom(42.4043, 12.8620, inApp = true, destination = "Stazione di Rieti")
        // With in-app payment the ride is sent with payment type CREDIT_CARD.
        assertEquals("CREDIT_CARD", sent().get("payment_type").asString)
        ride.ridden(backend, "TO_PAY")
        assertTrue(shown(R.id.panel_ride_confirm_payment))
        val cost = sent().getAsJsonObject("ride").get("final_cost").asDouble
        assertEquals(price(cost), text(R.id.price_txt))
        // the price in detail
        tap(ride.findViewById(R.id.price_section))
        // The price section opens PriceDetailActivity, which is not started for a result.
        assertEquals(PriceDetailActivity::class.java.name, shadowOf(ride).nextStartedActivity.component!!.className)
        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
        tap(ride.findViewById(R.id.confirm))
        // The backend's paid state is spelled "payed"; afterwards the views marked hide_on_board
        // are hidden.
        waitFor("the payment") { sent().get("state").asString == "payed" && shown(R.id.hide_on_board) }
        // a tip of the second amount offered
        tap(ride.findViewById(R.id.tips_amount_2))
        // tips_amount_2 offers a tip of 2.0, shown through ride_tip_amount.
        assertEquals(ride.getString(R.string.ride_tip_amount, price(2.0)), text(R.id.tips_final_amount))
        tap(ride.findViewById<View>(R.id.btn_tip_confirm))
        waitFor("the tip") { sent().getAsJsonObject("ride").has("tip") }
        assertEquals(2.0, sent().getAsJsonObject("ride").get("tip").asDouble, 0.0)
        rateAndSend(5f)
        assertEquals(5, backend.collection("feedbacks").single().get("courtesy").asInt)
        // After the rating the ride screen finishes with RESULT_OK.
        assertTrue(ride.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(ride).resultCode)
        // paid, the ride is over: the activities list it among the completed ones
        val activities = Robolectric.buildActivity(ActivitiesActivity::class.java, Intent(ride, ActivitiesActivity::class.java)
            .putExtra(ActivitiesActivity.EXTRA_PRESELECTED_TAB, ActivitiesActivity.TAB_COMPLETED_INDEX)).setup().get()
        // Searches the view tree for a visible text with non-zero width equal to the ride's end
        // address, checking descendants recursively.
        fun listed(v: View?): Boolean = v != null && v.isShown && v.width > 0 &&
            ((v as? TextView)?.text?.toString() == sent().getAsJsonObject("end_pt").get("address").asString || (v as? ViewGroup)?.children?.any(::listed) == true)
        waitFor("the ride among the completed") {
            // The "f" plus index tag is how ViewPager2's FragmentStateAdapter tags its page
            // fragments.
            val list = (activities.supportFragmentManager.findFragmentByTag("f${ActivitiesActivity.TAB_COMPLETED_INDEX}") as ActivitiesListFragment?)?.recyclerView
            // Scrolls to the last item on every poll, so the row of the newest ride gets bound.
            list?.adapter?.let { list.scrollToPosition(it.itemCount - 1) }
            listed(list)
        }
        // and no longer open: the next ride is called at once
        ride = home.get().callFromPlanner()
        // The screen of the new ride shows a status again, which shows no open ride blocked the
        // call.
        waitFor("the next ride on its screen") { text(R.id.tv_panel_ride_status).isNotEmpty() }
    }

    @Test
    fun aBadRatingOfARidePaidOnBoardAsksForAWrittenFeedback() {
        callFrom(42.4043, 12.8620)
        ride.ridden(backend, "done")
        // paid on board: no payment to confirm and no tip
        assertFalse(shown(R.id.panel_ride_confirm_payment))
        // Paid on board, no tip amounts are offered.
        assertFalse(shown(R.id.tips_amount_1))
        // Confirming without a tip leads to the rating step.
        tap(ride.findViewById<View>(R.id.btn_tip_confirm))
        rateAndSend(2f)
        val feedback = ride.next(TextualFeedbackActivity::class.java)
        // A rating of 2 opens the written feedback screen while the ride screen stays open.
        assertFalse(ride.isFinishing)
        // The feedback screen's extras must carry the ride's feedback path under /v5/requests.
        assertTrue(feedback.intent.extras.toString(), feedback.intent.extras.toString().contains("/v5/requests/${sent().get("_id").asString}/feedback"))
    }

    /**
     * Reads the labels of the attached rows only.
     */
    private fun reasons(): List<String> = ride.findViewById<RecyclerView>(R.id.reason_rv).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.label_tv).text.toString() }
    }

    /** Taps the reason at [position] of the list, scrolled to it as a user would. */
    private fun tapReason(position: Int, label: Int) {
        val rv = ride.findViewById<RecyclerView>(R.id.reason_rv)
        // Scrolling first makes the row at that position attached, so the lookup below can find
        // it.
        rv.scrollToPosition(position)
        fun row() = (0 until rv.childCount).map { rv.getChildAt(it) }.singleOrNull { it.findViewById<TextView>(R.id.label_tv).text == ride.getString(label) }
        waitFor("the reason") { row() != null }
        tap(row()!!)
    }



    @Test
    fun aCancellationIsCheckedForItsPenaltyFirstAndTakesAReason() {
        callFrom(42.4043, 12.8620)
        tap(ride.findViewById(R.id.btn_panel_cancel))
        // The screen first asks the backend for a penalty, so the panel and the reasons may come
        // later.
        waitFor("the reasons") { shown(R.id.panel_cancel_confirm) && reasons().isNotEmpty() }
        assertEquals(ride.getString(R.string.ride_cancel_question), text(R.id.reason_tv))
        // "none" keeps the ride
        tapReason(4, R.string.reason_none)
        // Choosing "none" closes the panel, and the ride stays SEARCHING.
        assertFalse(shown(R.id.panel_cancel_confirm))
        assertEquals("SEARCHING", sent().get("state").asString)

        // once a driver took it, cancelling costs the fleet's fee
        moveOn("CONFIRMED")
        tap(ride.findViewById(R.id.btn_panel_cancel))
        waitFor("the reasons") { shown(R.id.panel_cancel_confirm) && reasons().isNotEmpty() }
        // After CONFIRMED the question shows a penalty of 5.0 instead.
        assertEquals(ride.getString(R.string.ride_cancel_penalty, price(5.0)), text(R.id.reason_tv))
        tapReason(0, R.string.reason_not_needed)
        waitFor("the cancellation") { sent().get("state").asString == "cancelled" && shown(R.id.panel_cancel) }
        // The reason chosen at position 0 is stored as NOT_NEEDED.
        assertEquals("NOT_NEEDED", sent().get("reason").asString)
        assertFalse(shown(R.id.panel_ride_info))
    }

    @Test
    fun noTaxiFoundOffersTheFleetsFallbackGroupWhichFindsADriver() {
        callFrom(45.4642, 9.19)
        // Cancelled with no taxi, the ride shows the no-taxi title, and a dialog offers the
        // fleet's fallback group.
        moveOn("cancelled")
        assertEquals(ride.getString(R.string.panel_cancelled_reason_no_taxi_title), text(R.id.cta_cancelled_title))
        waitFor("the no-taxi dialog") { shownDialogTexts().any { it.startsWith("Nessun taxi di Taxi Milano") } }
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById<View>(R.id.dialog_button_call_taxi))
        waitFor("the search in the fallback group") { sent().get("state").asString == "SEARCHING" }
        // The new search runs in the fleet "ncc-milano", and its driver's plate is then shown.
        assertEquals("ncc-milano", sent().get("fleet").asString)
        moveOn("CONFIRMED")
        assertTrue(text(R.id.tv_panel_header_ride_taxidriver).contains("EL321MN"))
    }

    @Test
    fun withTheStepSettingARideGoesOnByItselfFromTheSearchToItsEnd() {
        // The setting is a JVM-wide system property, so the finally block clears it to keep it
        // from reaching later tests.
        System.setProperty(HomeExtraRoutes.STEP, "1")
        try {
            callFrom(42.4043, 12.8620)
            // the screen refreshes every 10 s of the app's clock, here at most twice as fast as the stand-in's:
            // by the first the taxi has come (ARRIVED), and the app tells the driver the user is at the pickup
            waitFor("the ride's end") {
                // Each poll moves the app's clock by 200 ms for 100 ms of real sleep, so the app's
                // 10 s refresh comes after at least 5 s of real time.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
                Thread.sleep(100)
                // The loop ends on either final state, so the assertion below can tell a
                // cancellation apart from a finished ride.
                sent().get("state").asString in listOf("done", "cancelled")
            }
            assertEquals("done", sent().get("state").asString)
            assertEquals("USER_AT_PICKUP_POINT", sent().get("position_state").asString)
        } finally {
            System.clearProperty(HomeExtraRoutes.STEP)
        }
    }

    @Test
    fun aDriverWhoFindsNoOneAtThePickupCancelsWithAPenalty() {
        callFrom(42.4043, 12.8620, inApp = true)
        // the user walked away from the departure
        FusedLocationProviderClient.setPosition(42.4080, 12.8620)
        // The device position was set away from the departure before the driver arrives, so the
        // driver cancels for no user.
        for (state in listOf("CONFIRMED", "ARRIVING", "ARRIVED")) moveOn(state)
        moveOn("cancelled")
        assertTrue(shown(R.id.panel_no_user))
        // The no-user panel shows a penalty of 5.0, the terms text from the ride, and its terms
        // URL in a WebView.
        assertEquals(ride.getString(R.string.ride_no_user_penalty, price(5.0)), text(R.id.ride_no_user_penalty_tv))
        assertEquals(sent().get("terms_conditions_text").asString, text(R.id.ride_no_user_tv))
        assertEquals(sent().get("terms_conditions_url").asString, shadowOf(ride.findViewById<android.webkit.WebView>(R.id.ride_term_and_conditions_wv)).lastLoadedUrl)
    }

    @Test
    fun aNoShowPushedByTheServerIsNotified() {
        callFrom(42.4043, 12.8620, inApp = true)
        FusedLocationProviderClient.setPosition(42.4080, 12.8620)
        for (state in listOf("CONFIRMED", "ARRIVING", "ARRIVED")) moveOn(state)
        // the driver finds no one and the server pushes the cancelled ride before the app reads it
        HomeExtraRoutes.moveOn(backend, sent())
        // The same text is used in both languages, so the notification matches whatever the device
        // language.
        val text = "Il tassista non ti ha trovato"
        // The push carries the whole ride as JSON under "request", after the backend has already
        // moved it on.
        val push = RemoteMessage.Builder("app@gcm.googleapis.com").setData(mapOf("code" to "1100", "request" to sent().toString(), "msg.it" to text, "msg.en" to text)).build()
        // The message is delivered straight to a created service, without going through the
        // messaging library.
        Robolectric.buildService(GoogleMessageService::class.java).create().get().onMessageReceived(push)
        val notifications = shadowOf(ride.getSystemService(NotificationManager::class.java)).allNotifications
        // Any notification with the given text will do; the test does not depend on how many
        // notifications there are.
        assertTrue(notifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == text })
    }

    @Test
    fun theDriverIsCalledOnTheNumberThatReachesHimAndTheRideIsShared() {
        callFrom(42.4043, 12.8620)
        moveOn("CONFIRMED")
        tap(ride.findViewById(R.id.call_container))
        // The number is fetched before dialling, so the test polls for the dial intent.
        waitFor("the call") { shadowOf(ride).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:+393331112223", shadowOf(ride).nextStartedActivity.dataString)
        tap(ride.findViewById(R.id.share_trip_cta))
        waitFor("the share") { shadowOf(ride).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val shared = shadowOf(ride).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is wrapped in a chooser and must end with the tracking path for the
        // ride's id.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/datasrv/track/${sent().get("_id").asString}"))
    }

    @Test
    fun aRideWaitingForTheUsersGoSearchesOnceGiven() {
        callFrom(42.4043, 12.8620)
        // a voucher bought for this ride (the stand-in holds it so)
        sent().addProperty("state", "VOUCHER_BOUGHT")
        // The panel appears only on a refresh that reads the VOUCHER_BOUGHT state, so the test
        // waits for it.
        ride.shows("the call-now button") { shown(R.id.trigger_cta) }
        tap(ride.findViewById(R.id.trigger_cta))
        // Calling now asks for confirmation first; the dialog's positive button starts the search.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button))
        ride.shows("the search") { sent().get("state").asString == "SEARCHING" && !shown(R.id.trigger_cta) }

        // its time came for a ride booked for later
        sent().addProperty("state", "TRIGGER_WAITING")
        // The TRIGGER_WAITING state brings back the same button; here a single tap starts the
        // search.
        ride.shows("the call-now button") { shown(R.id.trigger_cta) }
        tap(ride.findViewById(R.id.trigger_cta))
        waitFor("the search") { sent().get("state").asString == "SEARCHING" }
    }

    @Test
    fun aCompanysRideTakesItsJobCodeFromItsScreen() {
        callFrom(42.4043, 12.8620)
        assertEquals(ride.getString(R.string.ride_choose_commessa), text(R.id.selected_commessa))
        tap(ride.findViewById(R.id.commessa_container))
        val codes = ride.next(SelectCommessaActivity::class.java)
        val list = codes.findViewById<RecyclerView>(R.id.commesse_list)
        fun row() = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.name).text == "Cantiere Porta Nuova" }
        // The list is measured and laid out at an exact 1000 by 2000 on every poll, so the
        // RecyclerView binds its rows under Robolectric.
        waitFor("the job codes") { list.measure(1000 or View.MeasureSpec.EXACTLY, 2000 or View.MeasureSpec.EXACTLY); list.layout(0, 0, 1000, 2000); row() != null }
        tap(row()!!)
        // Passes the selection screen's result back to the ride screen, which does not happen by
        // itself.
        ride.receive(codes)
        ride.shows("the job code") { text(R.id.selected_commessa) == "Cantiere Porta Nuova" }
        // The chosen code is stored on the ride as company.label.
        assertEquals("Cantiere Porta Nuova", sent().getAsJsonObject("company").get("label").asString)
    }

    @Test
    fun aFailedPaymentIsSettledOnItsScreen() {
        callFrom(42.4043, 12.8620, inApp = true)
        ride.ridden(backend, "TO_PAY")
        // the card is charged on confirming, and refused (the Stripe stand-in's answer, as no test set another)
        tap(ride.findViewById(R.id.confirm))
        ride.shows("the failure") { text(R.id.hint) == ride.getString(R.string.ride_payment_failed) }
        // The refused charge moves the ride to PAYMENT_FAILED.
        assertEquals("PAYMENT_FAILED", sent().get("state").asString)
        // After a failure, confirm opens SettlePaymentActivity for a result.
        tap(ride.findViewById(R.id.confirm))
        val settle = shadowOf(ride).nextStartedActivityForResult
        assertEquals(SettlePaymentActivity::class.java.name, settle.intent.component!!.className)
        // The ride's id is passed to SettlePaymentActivity under ARG_REQUEST_ID.
        assertEquals(sent().get("_id").asString, settle.intent.getStringExtra("ARG_REQUEST_ID"))
    }
}
