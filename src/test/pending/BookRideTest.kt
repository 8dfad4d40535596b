package it.talvelix.activities_home

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import it.talvelix.R
import it.talvelix.activities_planning.DateSelectorActivity
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.backend.Backend
import it.talvelix.models.temp.RequestConfiguration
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

/** The home's planner: the departure chosen through its address search, the ride's time through the date screen. */
@RunWith(RobolectricTestRunner::class)
class BookRideTest {

    private lateinit var backend: Backend
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var home: HomeActivity

    @Before
    fun start() {
        backend = Backend.startForApp()
        signIn(backend)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        System.setProperty("it.talvelix.location", "42.4043,12.8620")
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        idleUntil("the departure at the user's position") { RequestConfiguration.getInstance().hasDeparture() }
    }

    @After
    fun stop() {
        stopKoin()
        backend.close()
        System.clearProperty("it.talvelix.location")
    }

    private fun rows() = home.findViewById<ViewGroup>(R.id.stages).let { s -> (0 until s.childCount).map { s.getChildAt(it) } }

    /** Opens a screen from the home, lets [use] work it, and hands its result back as Android does. */
    private fun <T : Activity> through(type: Class<T>, open: () -> Unit, use: (T) -> Unit) {
        open()
        controller.pause()
        val screen = home.next(type)
        use(screen)
        idleUntil("${type.simpleName} done") { screen.isFinishing }
        home.receive(screen)
        controller.resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun pick(search: String) = { screen: SelectAddressActivity ->
        screen.findViewById<SearchView>(R.id.search_view).setQuery(search, false)
        val list = screen.findViewById<ListView>(R.id.place_list)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.address)?.text?.toString() == search }
        idleUntil("places for $search") { row() != null }
        row()!!.performClick()
        Unit
    }

    @Test
    fun theDepartureIsChosenInThePlannersSearchAndItsFleetEstimates() {
        val config = RequestConfiguration.getInstance()
        through(SelectAddressActivity::class.java, { rows().first().performClick() }, pick("Stazione di Rieti"))
        assertEquals("Stazione di Rieti, Rieti", config.departureAddress.formattedAddress)
        assertEquals("fleet-rieti", config.fleet.id)
        assertTrue(backend.log.toString(), backend.log.count { it.endsWith("/datasrv/v5/requests/estimate") } >= 2)
    }

    @Test
    fun theRideTimeComesFromTheDateScreenAndNowMeansNoBooking() {
        val config = RequestConfiguration.getInstance()
        val before = System.currentTimeMillis()
        through(DateSelectorActivity::class.java, { home.findViewById<View>(R.id.book_btn).performClick() }) { date ->
            date.findViewById<View>(R.id.a_date_selector_later).performClick()
            date.findViewById<View>(R.id.a_date_selector_next_btn).performClick()
        }
        assertTrue(!config.isPickNow)
        // "In 30 minutes", to the minute
        assertEquals(30.0, (config.pickTime.time - before) / 60_000.0, 1.0)
        through(DateSelectorActivity::class.java, { home.findViewById<View>(R.id.book_btn).performClick() }) { date ->
            date.findViewById<View>(R.id.a_date_selector_now).performClick()
            date.findViewById<View>(R.id.a_date_selector_next_btn).performClick()
        }
        assertTrue(config.isPickNow)
    }
}
