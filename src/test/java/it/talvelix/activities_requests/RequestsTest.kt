/*
 * Tests a ride called from the home: it appears on the list of the user's rides, and once finished
 * it has a detail screen. The lazy home makes the user pay on board and opens the home at a
 * position the first time a test reads it. RequestsStatusActivity and WebViewActivity are built
 * directly from intents, and the detail screen is opened through Navigator, as the activities list
 * does. The assertions compare what is shown with the ride the backend holds through lastRide().
 */
package it.talvelix.activities_requests

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import it.talvelix.R
import it.talvelix.WebViewActivity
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
import it.talvelix.activities_ride.RideActivity
import it.talvelix.ui.Navigator
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.utility.Utils
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import java.util.Currency
import java.util.Locale

/** A ride called from the home, on the list of the user's rides and, once over, on its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreetGeocoder::class])
class RequestsTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend
    /**
     * JUnit makes a new instance for each test, so the lazy block runs at most once per test and
     * only in tests that read home.
     */
    private val home by lazy { backend.payOnBoard(); openHome(backend, 42.4043, 12.8620).get() }

    @After
    fun stop() = closeHome()

    companion object {
        @JvmStatic
        @BeforeClass
        fun appBefore() = freshApp()
    }

    @Test
    fun anActiveRideIsListedWithItsStateAndOpensOnATap() {
        home.callFromPlanner()
        // nothing in the app opens the list: it is started here as Android would
        val list = Robolectric.buildActivity(RequestsStatusActivity::class.java).setup().get()
        val rows = list.findViewById<ListView>(R.id.list_view)
        // Only the ride just called should be listed, so the list waits for exactly one row.
        waitFor("the ride's row") { rows.childCount == 1 }
        val row = rows.getChildAt(0)
        assertEquals(list.getString(R.string.ride_active), row.findViewById<TextView>(R.id.complaint_status).text.toString())
        assertEquals(backend.lastRide().getAsJsonObject("start_pt").get("address").asString, row.findViewById<TextView>(R.id.content_departure).text.toString())
        // The click goes through the ListView's item listener at position 0 with id 0.
        rows.performItemClick(row, 0, 0)
        // The row opens RideActivity for a result.
        assertEquals(RideActivity::class.java.name, shadowOf(list).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aRideOverShowsItsPriceAndVehicleOnItsDetailWhereItsReceiptAndAProblemOpen() {
        val ride = home.callFromPlanner()
        ride.ridden(backend, "done")
        // as the activities list opens a past ride
        Navigator.goToTaxiDetailActivity(home, backend.lastRide().get("_id").asString)
        // next returns the TaxiDetailActivity that Navigator started from the home.
        val detail = home.next(TaxiDetailActivity::class.java)
        // final_cost is read only after the ride has moved to "done".
        val cost = backend.lastRide().getAsJsonObject("ride").get("final_cost").asDouble
        waitFor("the price") { detail.findViewById<View>(R.id.detail_price_container).isShown }
        // The expected text goes through the same getPriceByLocate with EUR, so the test does not
        // depend on the device locale.
        assertEquals(Utils.getPriceByLocate(cost, Currency.getInstance("EUR")), detail.findViewById<TextView>(R.id.detail_price_value).text.toString())
        assertEquals("FG456HJ", detail.findViewById<TextView>(R.id.taxi_license).text.toString())
        tap(detail.findViewById(R.id.receipt_button))
        val receipt = backend.lastRide().get("receipt_url").asString
        // The receipt screen is built from the intent the detail screen started after the tap.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // The WebView is the first child of the window's content frame, and it is asked to load
        // the ride's receipt_url.
        assertEquals(receipt, shadowOf(web.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)
        // the page the web view shows (Robolectric draws none): the ride's own number, amount and method
        val page = URL(receipt).readText()
        // The amount is formatted with Locale.ITALY, so a cost of 12.5 would be looked for as
        // "12,50 €"; "a bordo" is looked for as the payment method.
        for (shown in listOf("n. " + backend.lastRide().get("simple_id").asString, String.format(Locale.ITALY, "%.2f €", cost), "a bordo")) {
            assertTrue(shown, shown in page)
        }
        // a ride called at once is dated when called, and takes a problem within 7 days of it
        val problem = detail.findViewById<View>(R.id.problem_button)
        // isShown alone holds for a zero-size view, so the width and height are checked as well.
        assertTrue("the problem button is shown", problem.isShown && problem.width > 0 && problem.height > 0)
        tap(problem)
        detail.next(ComplaintActivity::class.java)
    }

    @Test
    fun aRideOfTwoDaysAgoStillTakesAProblemReportFromItsDetail() {
        // the seed user's ride of two days before the backend started
        Navigator.goToTaxiDetailActivity(home, "ride-rieti-2")
        val detail = home.next(TaxiDetailActivity::class.java)
        // The detail loads the ride asynchronously, so the test waits for the button to appear
        // before tapping it.
        waitFor("the problem button") { detail.findViewById<View>(R.id.problem_button).isShown }
        tap(detail.findViewById(R.id.problem_button))
        detail.next(ComplaintActivity::class.java)
    }
}
