package it.talvelix.activities_home

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import it.talvelix.R
import it.talvelix.activities_planning.DateSelectorActivity
import it.talvelix.activities_planning.ExtraOptionsActivity
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.activities_ride.RideActivity
import it.talvelix.backend.Backend
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.ui.view.signup.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Locale

/**
 * Drafts, not compiled (the landed parts, the departure at a pickup point, the options and the request, are in src/test/java). Where each stops:
 * - the request from the planner's call button and the refusal of a second one now pass in the compiled test;
 *   the draft below stops before the call (date screen);
 * - the ride with a stop now passes in the compiled test (the planner's stages row had no add icon set);
 * - the date screen (DateSelectorActivity) never settles under Robolectric: the looper's idle() runs on without
 *   end once it is open (likely the wheels' snapped date stays before the minimum, so onDateSelected sets the
 *   minimum again on every layout pass).
 */
/** A ride booked from the home's planner: departure, pickup point, destination and stops, time, options, the request and its status. */
@RunWith(RobolectricTestRunner::class)
class BookRideTest {

    private lateinit var backend: Backend
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var home: HomeActivity
    private val config get() = RequestConfiguration.getInstance()

    @Before
    fun start() {
        backend = Backend.startForApp()
        signIn(backend)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        System.setProperty("it.talvelix.location", "42.4043,12.8620")
        // the device's geocoder knows the street the user stands in
        shadowOf(Geocoder(ApplicationProvider.getApplicationContext())).setFromLocation(listOf(Address(Locale.ITALY).apply {
            thoroughfare = "Piazza Vittorio Emanuele II"; subThoroughfare = "1"; locality = "Rieti"; postalCode = "02100"
            countryName = "Italia"; latitude = 42.4043; longitude = 12.8620
        }))
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        waitFor("the departure at the user's position") { config.hasDeparture() && config.fleet != null }
    }

    @After
    fun stop() {
        stopKoin()
        backend.close()
        System.clearProperty("it.talvelix.location")
        // the next test's app starts with no ride planned, as a new process would
        RequestConfiguration::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** A button of the planner's full panel (the smaller panels reuse its ids). */
    private fun planner(id: Int) = home.findViewById<View>(R.id.lsw3Panel).findViewById<View>(id)

    private fun rows() = home.findViewById<ViewGroup>(R.id.stages).let { s -> (0 until s.childCount).map { s.getChildAt(it) } }

    /** The app drops taps less than a second apart: a person's pace (the clock moves, no frames are drawn meanwhile). */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idle()
        view.performClick()
    }

    /** Opens a screen from the home, lets [use] work it, and hands its result back as Android does. */
    private fun <T : Activity> through(type: Class<T>, open: () -> Unit, use: (T) -> Unit) {
        open()
        controller.pause()
        val screen = home.next(type)
        use(screen)
        waitFor("${type.simpleName} done") { screen.isFinishing }
        home.receive(screen)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pick(search: String) = { screen: SelectAddressActivity ->
        screen.findViewById<SearchView>(R.id.search_view).setQuery(search, false)
        val list = screen.findViewById<ListView>(R.id.place_list)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.address)?.text?.toString() == search }
        waitFor("places for $search") { row() != null }
        tap(row()!!)
    }

    private fun callTaxi(): RideActivity {
        tap(planner(R.id.call_now_button))
        waitFor("the request") { shadowOf(home).peekNextStartedActivity()?.component?.className == RideActivity::class.java.name }
        return home.next(RideActivity::class.java)
    }

    @Test
    fun theRideTimeComesFromTheDateScreenAndNowMeansNoBooking() {
        val before = System.currentTimeMillis()
        through(DateSelectorActivity::class.java, { tap(home.findViewById(R.id.book_btn)) }) { date ->
            date.findViewById<View>(R.id.a_date_selector_later).performClick()
            tap(date.findViewById(R.id.a_date_selector_next_btn))
        }
        assertTrue(!config.isPickNow)
        // "In 30 minutes", to the minute
        assertEquals(30.0, (config.pickTime.time - before) / 60_000.0, 1.0)
        callTaxi()
        assertEquals("scheduled", backend.collection("requests").last().get("state").asString)
        through(DateSelectorActivity::class.java, { tap(home.findViewById(R.id.book_btn)) }) { date ->
            date.findViewById<View>(R.id.a_date_selector_now).performClick()
            tap(date.findViewById(R.id.a_date_selector_next_btn))
        }
        assertTrue(config.isPickNow)
    }
}
