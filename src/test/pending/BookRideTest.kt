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
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import it.talvelix.R
import it.talvelix.activities_multitappa.MultiTappaDetailActivity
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
 * Draft, not compiled (the landed parts, the departure at a pickup point, the options, the time and the request,
 * are in src/test/java). Where it stops:
 * - the stop's add icon never shows after the destination: multitappa needs isMultiStopsSupported (estimate),
 *   canShowOptions() and LSW3; which of them is false is not yet traced.
 */
/** A ride booked from the home's planner with a stop: the request and its status and stages. */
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
    fun aRideWithAStopIsRequestedAndItsStatusAndStagesShow() {
        through(SelectAddressActivity::class.java, { tap(rows()[1]) }, pick("Stazione di Rieti"))
        // the stop added after the destination becomes the destination, the old one a stop
        waitFor("stops offered") { rows().first().findViewById<View>(R.id.add).visibility == View.VISIBLE }
        through(SelectAddressActivity::class.java, { tap(rows().first().findViewById(R.id.add)) }, pick("Roma Termini"))
        assertEquals(1, config.wayPointsCount)
        assertEquals("Roma Termini, Roma", config.destinationAddress.formattedAddress)
        val ride = callTaxi()
        val sent = backend.collection("requests").last()
        assertEquals(1, sent.getAsJsonArray("wayPoints").size())
        waitFor("the ride's state") { ride.findViewById<TextView>(R.id.tv_panel_ride_status).text.isNotEmpty() }
        assertEquals("SEARCHING", ride.findViewById<TextView>(R.id.tv_panel_ride_status).text.toString())
        assertEquals(View.VISIBLE, ride.findViewById<View>(R.id.multitappa_badge).visibility)
        tap(ride.findViewById(R.id.multitappa_badge))
        val stages = ride.next(MultiTappaDetailActivity::class.java).findViewById<RecyclerView>(R.id.stage_list)
        assertEquals(3, stages.adapter!!.itemCount)
    }
}
