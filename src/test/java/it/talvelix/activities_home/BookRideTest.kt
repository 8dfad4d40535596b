package it.talvelix.activities_home

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.R
import it.talvelix.activities_multitappa.MultiTappaDetailActivity
import it.talvelix.activities_planning.DateSelectorActivity
import it.talvelix.activities_planning.ExtraOptionsActivity
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.activities_ride.RideActivity
import it.talvelix.backend.Backend
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.ui.view.components.dateselector.DraleliaDateSelector
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.signup.snackbar
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The device's geocoder knows the street the user stands in (the app makes a new Geocoder for each lookup). */
@Implements(Geocoder::class)
class StreetGeocoder {
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> = listOf(Address(Locale.ITALY).apply {
        thoroughfare = "Piazza Vittorio Emanuele II"; subThoroughfare = "1"; locality = "Rieti"; postalCode = "02100"
        countryName = "Italia"; latitude = lat; longitude = lng
    })

    companion object {
        @JvmStatic @Implementation fun isPresent() = true
    }
}

/** A ride booked from the home's planner: the departure at a pickup point, the options, the time, the request. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreetGeocoder::class])
class BookRideTest {

    private lateinit var backend: Backend
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var home: HomeActivity
    private val config get() = RequestConfiguration.getInstance()

    @Before
    fun start() {
        backend = Backend.startForApp()
        controller = openHome(backend, 42.4043, 12.8620)
        home = controller.get()
    }

    @After
    fun stop() = closeHome(backend)

    companion object {
        @JvmStatic
        @BeforeClass
        fun noRideBefore() = freshApp()
    }

    /** A view of the planner's full panel (the smaller panels reuse its ids). */
    private fun planner(id: Int) = home.findViewById<View>(R.id.lsw3Panel).findViewById<View>(id)

    private fun rows() = home.plannerRows()

    private fun <T : Activity> through(type: Class<T>, open: () -> Unit, use: (T) -> Unit) = controller.through(type, open, use)

    @Test
    fun aDepartureAtAStationIsOneOfItsPickupPointsConfirmedOnItsScreen() {
        through(SelectAddressActivity::class.java, { tap(rows().first()) }, pick("Stazione di Rieti"))
        // the station's nearest pickup point is proposed on the pickup screen
        through(PickupPointSelectionActivity::class.java, {}) { screen ->
            assertEquals("Stazione di Rieti, uscita principale", screen.findViewById<TextView>(R.id.current_address).text.toString())
            tap(screen.findViewById(R.id.select_btn))
        }
        assertTrue(config.isDepartureAPickupPoint)
        assertTrue(config.departureAddress.isConfirmedByUser)
    }

    @Test
    fun theRideOptionsChosenOnTheirScreenAreKeptForTheRequest() {
        val options = home.findViewById<View>(R.id.lsw3Panel).findViewById<View>(R.id.options_view)
        through(ExtraOptionsActivity::class.java, { tap(options.findViewById(R.id.other_options)) }) { screen ->
            tap(screen.findViewById(R.id.dialog_plus_passengers))
            screen.findViewById<SwitchCompat>(R.id.dialog_switch_blind).isChecked = true
            tap(screen.findViewById(R.id.button_confirm))
        }
        assertEquals(2, config.passengers)
        assertTrue(config.isExtrasBlind)
    }

    @Test
    fun aRideRequestedFromThePlannerShowsOnItsScreenAndASecondOneIsRefused() {
        val ride = home.callFromPlanner()
        waitFor("the ride's state") { ride.findViewById<TextView>(R.id.tv_panel_ride_status).text.isNotEmpty() }
        assertEquals(ride.getString(R.string.status_searching, ride.getString(R.string.taxi)), ride.findViewById<TextView>(R.id.tv_panel_ride_status).text.toString())
        val requests = backend.collection("requests").size
        // a second ride within the first one's window
        tap(planner(R.id.call_now_button))
        waitFor("the refusal") { home.snackbar() != null }
        assertEquals("Two request too close", home.snackbar())
        assertEquals(requests, backend.collection("requests").size)
    }

    @Test
    fun aRideBookedForLaterOnTheDateScreenIsSentWithItsTime() {
        through(DateSelectorActivity::class.java, { tap(planner(R.id.book_btn)) }) { screen ->
            tap(screen.findViewById(R.id.a_date_selector_later))
            tap(screen.findViewById(R.id.a_date_selector_next_btn))
        }
        // "in 30 minutes", on the wheel's 10-minute step
        val chosen = config.pickTime
        assertFalse(config.isPickNow)
        assertEquals(35.0, (chosen.time - System.currentTimeMillis()) / 60_000.0, 6.5)
        assertTrue((planner(R.id.book_btn) as TextView).text.endsWith(SimpleDateFormat("HH:mm").format(chosen)))
        val requests = backend.collection("requests").size
        tap(planner(R.id.call_now_button))
        waitFor("the booking") { backend.collection("requests").size > requests }
        val sent = backend.collection("requests").last()
        assertEquals(chosen.time, sent.get("booking_date").asLong)
        assertEquals("scheduled", sent.get("state").asString)
    }

    @Test
    fun aTimePlannedEarlierTodayThatHasPassedShowsAsTheEarliestOnTheDateScreen() {
        config.pickTime = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }.time
        through(DateSelectorActivity::class.java, { tap(planner(R.id.book_btn)) }) { screen ->
            shadowOf(Looper.getMainLooper()).idle()
            val shown = screen.findViewById<DraleliaDateSelector>(R.id.a_date_selector_date_selector).readDate()!!
            // the wheel moves on to now, on its 10-minute step
            assertEquals(5.0, (shown.time - System.currentTimeMillis()) / 60_000.0, 6.0)
            tap(screen.findViewById(R.id.a_date_selector_next_btn))
        }
        // sooner than the 15 minutes a booking needs: a ride now
        assertTrue(config.isPickNow)
    }

    /** Adds a stop from the planner's add icon: the new address becomes the destination, the old one a stop. */
    private fun addStop(search: String) {
        waitFor("stops offered") { rows().first().findViewById<View>(R.id.add).visibility == View.VISIBLE }
        through(SelectAddressActivity::class.java, { tap(rows().first().findViewById(R.id.add)) }, pick(search))
    }

    @Test
    fun aStopAddedAfterTheDestinationIsSentWithTheRideAndListedOnItsStopsScreen() {
        through(SelectAddressActivity::class.java, { tap(rows()[1]) }, pick("Stazione di Rieti"))
        addStop("Roma Termini")
        tap(home.findViewById<View>(R.id.lsw3Panel).findViewById(R.id.call_now_button))
        waitFor("the ride screen") { shadowOf(home).peekNextStartedActivity()?.component?.className == RideActivity::class.java.name }
        val sent = backend.collection("requests").last()
        assertEquals("Piazza Vittorio Emanuele II  1, Rieti", sent.getAsJsonObject("start_pt").get("address").asString)
        assertEquals("Stazione di Rieti, Rieti", sent.getAsJsonArray("wayPoints").single().asJsonObject.get("address").asString)
        assertEquals("Roma Termini, Roma", sent.getAsJsonObject("end_pt").get("address").asString)
        // the ride's stops badge (on its info panel) opens the list of its stages
        val ride = home.next(RideActivity::class.java)
        val badge = ride.findViewById<View>(R.id.panel_ride_info).findViewById<View>(R.id.multitappa_badge)
        waitFor("the stops badge") { badge.visibility == View.VISIBLE }
        tap(badge)
        val stops = ride.next(MultiTappaDetailActivity::class.java).findViewById<RecyclerView>(R.id.stage_list)
        assertEquals(listOf(sent.getAsJsonObject("start_pt").get("address").asString, "Stazione di Rieti, Rieti", "Roma Termini, Roma"), texts(stops))
    }

    @Test
    fun thePlannerTakesTwoStopsAtMost() {
        through(SelectAddressActivity::class.java, { tap(rows()[1]) }, pick("Stazione di Rieti"))
        addStop("Roma Termini")
        addStop("Colosseo")
        // departure, two stops and the destination fill the planner
        tap(rows().first().findViewById(R.id.add))
        waitFor("the refusal") { home.snackbar() != null }
        assertEquals(home.getString(R.string.multitappa_complete_dialog_message), home.snackbar())
        assertEquals(null, shadowOf(home).peekNextStartedActivity())
        assertEquals(2, config.wayPointsCount)
    }
}
