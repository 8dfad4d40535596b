/*
 * Tests reporting a problem about a finished ride. Before each test, start makes the user pay on
 * board, opens the home at a position, calls a ride from the planner, brings it to "done" and
 * opens ComplaintActivity from the ride's complaint button. That one activity shows each step: a
 * RecyclerView list of groups and anomalies, an optional note, and a form whose fields are added
 * to dynamic_fields. rows() and fields() read the views attached at that moment. freshApp runs
 * once for the class and closeHome after each test; assertions read the backend's anomalies
 * collection and its request log.
 */
package it.talvelix.activities_requests

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.StreetGeocoder
import it.talvelix.activities_home.callFromPlanner
import it.talvelix.activities_home.closeHome
import it.talvelix.activities_home.freshApp
import it.talvelix.activities_home.lastRide
import it.talvelix.activities_home.next
import it.talvelix.activities_home.openHome
import it.talvelix.activities_home.payOnBoard
import it.talvelix.activities_home.ridden
import it.talvelix.ui.view.components.CustomEditText
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A problem with a ride reported from the ride's end, step by step. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreetGeocoder::class])
class ComplaintTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend
    private lateinit var screen: ComplaintActivity

    @Before
    fun start() {
        backend.payOnBoard()
        // The ride is called from the planner of a home opened at this position, with the rule's
        // backend.
        val ride = openHome(backend, 42.4043, 12.8620).get().callFromPlanner()
        // The backend moves the ride to its "done" state, which shows the end-of-ride panel
        // holding the complaint button.
        ride.ridden(backend, "done")
        tap(ride.findViewById<View>(R.id.btn_tip_complaint))
        // next returns the ComplaintActivity that the ride screen started after the tap.
        screen = ride.next(ComplaintActivity::class.java)
    }

    @After
    fun stop() = closeHome()

    companion object {
        @JvmStatic
        @BeforeClass
        fun appBefore() = freshApp()
    }

    /**
     * Only the children the RecyclerView has attached are returned; rows scrolled out of view are
     * missing from the list.
     */
    private fun rows(): List<View> = screen.findViewById<RecyclerView>(R.id.rv).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun open(label: Int) {
        // singleOrNull gives null both when the label is missing and when it appears twice, so
        // waitFor keeps polling until exactly one row matches.
        fun row() = rows().singleOrNull { it.findViewById<TextView>(R.id.tv_label).text == screen.getString(label) }
        waitFor("the row") { row() != null }
        // The row is looked up again after the wait, because the list may have rebound its views
        // in the meantime.
        tap(row()!!)
    }

    private fun fields(): List<View> = screen.findViewById<android.view.ViewGroup>(R.id.dynamic_fields).let { f -> (0 until f.childCount).map { f.getChildAt(it) } }

    @Test
    fun aRidePaidMoreThanTheTaximeterIsReportedWithItsReading() {
        // Six rows at the top level: the anomaly groups and the anomalies listed on their own.
        waitFor("the anomalies") { rows().size == 6 }
        open(R.string.anomalies_group_payment_problem_name)
        open(R.string.anomaly_paid_too_much_name)
        assertEquals(screen.getString(R.string.anomaly_paid_too_much_title), screen.findViewById<TextView>(R.id.title).text.toString())
        val send = screen.findViewById<View>(R.id.action_button)
        // the reading, a description and the email (the user's, already there) are needed
        val (taximeter, description, email) = fields()
        assertEquals("giulia.ferrari@example.com", email.findViewById<CustomEditText>(R.id.value).getText())
        assertFalse(send.isEnabled)
        taximeter.findViewById<EditText>(R.id.input).setText("18,50")
        // The reading alone is not enough; the button enables only once the description is also
        // filled.
        assertFalse(send.isEnabled)
        description.findViewById<CustomEditText>(R.id.value).setText("Il tassametro segnava meno")
        assertTrue(send.isEnabled)
        tap(send)
        waitFor("the report") { backend.collection("anomalies").isNotEmpty() }
        val sent = backend.collection("anomalies").single()
        // The report is tied to the ride through its id, under "rid".
        assertEquals(backend.lastRide().get("_id").asString, sent.get("rid").asString)
        assertEquals("PAID_MORE_THAN_METER", sent.get("type").asString)
        // The reading typed as "18,50" is stored as the number 18.5, compared exactly.
        assertEquals(18.5, sent.get("taximeter").asDouble, 0.0)
        assertEquals("Il tassametro segnava meno", sent.get("description").asString)
        assertEquals("giulia.ferrari@example.com", sent.get("email").asString)
        waitFor("the thanks") { shownDialogTexts().contains(screen.getString(R.string.complaint_sent_title)) }
        // Closing the thanks dialog finishes the screen with RESULT_OK.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.welcome_dialog_btn))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun anAnomalyWithANoteShowsItBeforeItsFormAndBackLeadsBackThroughTheSteps() {
        open(R.string.anomalies_group_payment_problem_name)
        open(R.string.anomaly_paid_twice_name)
        // This anomaly shows its note first; the form appears only after the action button is
        // pressed.
        assertEquals(screen.getString(R.string.anomaly_paid_twice_info), screen.findViewById<TextView>(R.id.tv_text).text.toString())
        tap(screen.findViewById(R.id.action_button))
        assertEquals(screen.getString(R.string.anomaly_paid_twice_title), screen.findViewById<TextView>(R.id.title).text.toString())
        // Each back goes one step up: form to note, note to the group's anomalies, then to the top
        // list of six, and the last back finishes.
        screen.onBackPressed()
        assertEquals(screen.getString(R.string.anomaly_paid_twice_info), screen.findViewById<TextView>(R.id.tv_text).text.toString())
        screen.onBackPressed()
        screen.onBackPressed()
        waitFor("the anomalies") { rows().size == 6 }
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theDriverOfARideWithSomethingForgottenOnBoardIsCalled() {
        open(R.string.anomaly_forgot_on_taxi_name)
        assertEquals(screen.getString(R.string.anomaly_forgot_on_taxi_call_driver_text), screen.findViewById<TextView>(R.id.info_label).text.toString())
        tap(screen.findViewById(R.id.info_button))
        // The dial intent may be started only after the driver's number comes back, so the test
        // polls for it.
        waitFor("the call") { shadowOf(screen).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:+393331112223", shadowOf(screen).nextStartedActivity.dataString)
        // The number is fetched from the backend's /drivernumber route, which the request log
        // shows.
        assertTrue(backend.log.any { it.contains("/drivernumber") })
    }
}
