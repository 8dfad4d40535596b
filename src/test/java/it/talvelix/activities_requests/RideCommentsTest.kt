/*
 * Tests what a user can send about a past ride of the seed user. start signs in, builds the home,
 * opens the detail of "ride-rieti-1" through Navigator and waits until the EARequests singleton
 * holds that ride. anomalyComment hands push-style data to handleDriverAnomaly on the detail
 * screen, which opens CommentDriverAnomalyActivity. The feedback test opens
 * TextualFeedbackActivity through a fragment. Every test checks the send button, which enables
 * only with text, and then looks at the backend collections.
 */
package it.talvelix.activities_requests

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import it.talvelix.R
import it.talvelix.activities_feedback.TextualFeedbackActivity
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.HomeActivity
import it.talvelix.activities_home.next
import it.talvelix.activities_home.signIn
import it.talvelix.models.EARequests
import it.talvelix.ui.Navigator
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A past ride of the seed user: the driver's anomaly commented, and a written feedback on it. */
@RunWith(RobolectricTestRunner::class)
class RideCommentsTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend
    private lateinit var ride: TaxiDetailActivity

    @Before
    fun start() {
        // Signs in before HomeActivity is built, so the home starts signed in.
        signIn(backend)
        // The ride's detail, as the home's activities list opens it.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Navigator.goToTaxiDetailActivity(home, "ride-rieti-1")
        ride = home.next(TaxiDetailActivity::class.java)
        // The third test reads the ride back from EARequests, so setup waits until the detail
        // screen has loaded it into the singleton.
        waitFor("the ride") { EARequests.getInstance().getRequest("ride-rieti-1") != null }
    }

    private fun anomalyComment(rid: String): CommentDriverAnomalyActivity {
        // A driver-anomaly push hands its data to the screen on top.
        val push = mapOf("requestId" to rid, "comment_title" to "Il tassista ha segnalato un problema", "comment_description" to "Non eri al punto di partenza")
        // The two leading arguments are empty strings; DriverAnomalyModel.fromMap reads the ride
        // id, title and description from the map keys.
        ride.handleDriverAnomaly("", "", DriverAnomalyModel.fromMap(push))
        return ride.next(CommentDriverAnomalyActivity::class.java)
    }

    @Test
    fun aCommentOnTheDriversAnomalyReachesTheBackend() {
        val screen = anomalyComment("ride-rieti-1")
        assertEquals("Il tassista ha segnalato un problema", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val send = screen.findViewById<TextView>(R.id.send_complaint)
        assertFalse(send.isEnabled)
        screen.findViewById<TextView>(R.id.description_edittext).text = "Ero davanti alla stazione"
        // Typing a description is enough to enable sending.
        assertTrue(send.isEnabled)
        send.performClick()
        // The screen finishes only after the backend accepted the comment, so the collection can
        // be read right away.
        waitFor("the comment") { screen.isFinishing }
        val comment = backend.collection("anomaly_comments").single()
        assertEquals("Ero davanti alla stazione", comment.get("message").asString)
        assertEquals("giulia.ferrari@example.com", comment.get("email").asString)
    }

    @Test
    fun aCommentOnAnUnknownRideIsRefusedAndTheScreenStays() {
        // The backend has no ride with this id, so it refuses the comment.
        val screen = anomalyComment("ride-of-someone-else")
        screen.findViewById<TextView>(R.id.description_edittext).text = "Ero davanti alla stazione"
        screen.findViewById<TextView>(R.id.send_complaint).performClick()
        waitFor("the failure") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // On a refusal the screen shows a dialog and stays open, and nothing is stored.
        assertFalse(screen.isFinishing)
        assertTrue(backend.collection("anomaly_comments").isEmpty())
    }

    @Test
    fun aWrittenFeedbackOnTheRideReachesTheBackend() {
        // goToRideNegativeFeedback starts from a Fragment, so a bare one is attached to the ride
        // screen; commitNow attaches it before the call.
        val host = Fragment()
        ride.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        Navigator.goToRideNegativeFeedback(host, EARequests.getInstance().getRequest("ride-rieti-1"), 7)
        // The started activity is recorded on the host activity, so it is taken from the ride
        // screen.
        val screen = ride.next(TextualFeedbackActivity::class.java)
        val send = screen.findViewById<TextView>(R.id.send_complaint)
        assertFalse(send.isEnabled)
        screen.findViewById<TextView>(R.id.description_edittext).text = "Auto pulita, autista gentile"
        send.performClick()
        waitFor("the feedback") { screen.isFinishing }
        // A sent feedback finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val feedback = backend.collection("feedbacks").single()
        // The feedback is tied to the ride through its id, under "rid".
        assertEquals("ride-rieti-1", feedback.get("rid").asString)
        assertEquals("Auto pulita, autista gentile", feedback.get("text").asString)
    }
}
