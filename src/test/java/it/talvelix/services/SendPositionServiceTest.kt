package it.talvelix.services

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.gson.JsonObject
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.signIn
import it.talvelix.activities_ride.RideActivity
import it.talvelix.models.EARequests
import it.talvelix.models.enums.RequestsStatusEnum
import it.talvelix.ui.view.signup.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf

/** While a ride is searching for a taxi, the user's position goes to the gps server every 30 s; when it ends, no more. */
@RunWith(RobolectricTestRunner::class)
class SendPositionServiceTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun start() {
        signIn(backend)
        SendPositionService.IS_SERVICE_RUNNING = false
        EARequests.getInstance().reset() // rides an earlier test left active would keep the service on
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** A searching ride on its screen, whose position service has started and tracks the device. */
    private fun aTrackedRide(): Pair<JsonObject, ServiceController<SendPositionService>> {
        val ride = backend.collection("requests").first().deepCopy().apply { addProperty("_id", "ride-live"); addProperty("state", "SEARCHING") }
        backend.collection("requests").add(ride)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        FusedLocationProviderClient.setPosition(42.4000, 12.8500)
        Robolectric.buildActivity(RideActivity::class.java, Intent(app, RideActivity::class.java).putExtra(RideActivity.EXTRA_RID, "ride-live")).setup()
        waitFor("the ride") { EARequests.getInstance().getRequest("ride-live") != null }
        val controller = Robolectric.buildService(SendPositionService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        FusedLocationProviderClient.setPosition(42.4082, 12.8593)
        waitFor("the position tracked") { EARequests.getInstance().getActiveTrackFromRideId("ride-live") != null }
        return ride to controller
    }

    @Test
    fun theRidesScreenRunsTheServiceWhileItsRideIsActive() {
        val (ride, controller) = aTrackedRide()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitFor("the position sent") { backend.collection("positions").isNotEmpty() }
        val sent = backend.collection("positions").first()
        assertEquals("ride-live", sent.get("rid").asString)
        assertEquals(42.4082, sent.get("latitude").asDouble, 1e-9)
        assertEquals(12.8593, sent.get("longitude").asDouble, 1e-9)

        // The ride ends: the ride screen sends the service its stop action, which ends the loop.
        ride.addProperty("state", "done")
        // the clock moves on while waiting: a refresh answered before the change sets the next one 10 s ahead
        waitFor("the stop") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); !SendPositionService.IS_SERVICE_RUNNING }
        val stop = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals(SendPositionService.STOPFOREGROUND_ACTION, stop.action)
        controller.withIntent(stop).startCommand(0, 2)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        val sentBeforeStop = backend.collection("positions").size
        // A ride searching again gets no position from the stopped service.
        EARequests.getInstance().getRequest("ride-live").setState(RequestsStatusEnum.SEARCHING)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        Thread.sleep(500)
        assertEquals(sentBeforeStop, backend.collection("positions").size)
    }

    @Test
    fun aServiceDestroyedWithoutItsStopActionSendsNoMorePositions() {
        val (_, controller) = aTrackedRide()

        // Android destroys it (stopService, or the system), with no stop action: its loop ends with it
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        Thread.sleep(500)
        assertTrue(backend.collection("positions").isEmpty())
    }
}
