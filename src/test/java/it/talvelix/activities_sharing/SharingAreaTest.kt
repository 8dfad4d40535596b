/*
 * Checks, under Robolectric, that the share promotion action opens the sharing screen, which asks
 * the backend for its cells and draws them on the map as one polygon with the promotion's text as
 * its subtitle. Each test signs in first, fires the action, then builds the activity from the
 * intent that the action started. The map arrives asynchronously, so each check polls with waitFor
 * until the request log or the polygons reach the expected state.
 */
package it.talvelix.activities_sharing

import android.app.Application
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.signIn
import it.talvelix.models.enums.PromoActionTypeEnum
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A promotion's "share" action opens the area where shared rides run, drawn on the map. */
@RunWith(RobolectricTestRunner::class)
class SharingAreaTest {

    /**
     * AppRule supplies the backend whose request log the tests read.
     */
    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun start() {
        // Runs before each test, so the cells request is made for a signed-in user.
        signIn(backend)
    }

    @Test
    fun theSharedRidesAreaIsDrawnWithThePromotionsMessage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PromoActionTypeEnum.goTo(app, PromoActionTypeEnum.OPEN_SHARE, "Condividi la corsa e risparmi", false, null)
        // nextStartedActivity is the intent that goTo fired, so the screen gets the promotion's
        // message through it.
        val screen = Robolectric.buildActivity(SharingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the area") { backend.log.any { it.endsWith("/v3/cells") } }
        var map: GoogleMap? = null
        (screen.findViewById<LinearLayout>(R.id.map).getChildAt(0) as MapView).getMapAsync { map = it }
        waitFor("the area drawn") { map?.polygons?.isNotEmpty() == true }
        // single() fails if more than one polygon is drawn. Each point becomes a latitude and
        // longitude pair for comparison.
        val corners = map!!.polygons.single().points.map { listOf(it.latitude, it.longitude) }
        assertEquals(listOf(42.398, 12.85), corners.first())
        // The drawn outline has five points, the first being the corner checked above.
        assertEquals(5, corners.size)
        assertEquals("Condividi la corsa e risparmi", screen.findViewById<TextView>(R.id.toolbar_sub_title).text.toString())
    }

    @Test
    fun theAreaIsDrawnOnceWhenTheUserComesBackToIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PromoActionTypeEnum.goTo(app, PromoActionTypeEnum.OPEN_SHARE, "Condividi la corsa e risparmi", false, null)
        val screen = Robolectric.buildActivity(SharingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        var map: GoogleMap? = null
        (screen.get().findViewById<LinearLayout>(R.id.map).getChildAt(0) as MapView).getMapAsync { map = it }
        waitFor("the area drawn") { map?.polygons?.isNotEmpty() == true }
        // the user leaves the app and comes back: the area is asked for and drawn again
        val asked = backend.log.count { it.endsWith("/v3/cells") }
        // Uses the same controller, so the activity and its map survive the pause, stop and
        // resume.
        screen.pause().stop().restart().start().resume()
        waitFor("the area asked again") { backend.log.count { it.endsWith("/v3/cells") } > asked }
        // Still one polygon after the second request: the redraw does not add a second copy of the
        // area.
        assertEquals(1, map!!.polygons.size)
    }
}
