/*
 * Drives the activities list and its detail screens under Robolectric against the rule's backend.
 * Backend.parking starts a parking through the parking backend's HTTP API, and ends it when asked,
 * so the list has an ongoing or a completed item. Each test then waits for the item's text, taps
 * its row, builds the detail activity from the started intent and checks what it shows. The
 * private view helpers walk only the visible view tree, so views that are hidden or on hidden
 * pages never satisfy a check. Waits poll because loading is asynchronous.
 */
package it.talvelix.feature.activities

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_requests.TaxiDetailActivity
import it.talvelix.backend.Backend
import it.talvelix.feature.activities.ui.ActivityDetailActivity
import it.talvelix.feature.activities.ui.list.ActivitiesActivity
import it.talvelix.utility.utility_files.DownloadReceiver
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import it.talvelix.ui.view.payments.signIn
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.ui.view.signup.tap

/**
 * A parking the user started (and ended, when asked) with the parking screens, for the user signed in with the
 * token (none: anonymous): the parking backend's id of it.
 */
internal fun Backend.parking(token: String?, ended: Boolean): String {
    // A plain client without the app's interceptors, so these calls go straight to the backend's
    // URL.
    val http = OkHttpClient()
    // Sends JSON to the parking API with a fixed user id header, plus a bearer header when a token
    // is given. Any status that is not successful fails the calling test with the method, path and
    // code.
    fun call(method: String, path: String, body: String): JsonObject {
        val request = Request.Builder().url(url() + "/api.example/datasrv/api-gw/sosta-backend/v1/" + path)
            .header("x-auth-user-id", "user-1").apply { token?.let { header("Authorization", "Bearer $it") } }
            .method(method, body.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use {
            check(it.isSuccessful) { "$method $path: ${it.code}" }
            // The use block closes the response once its body has been parsed.
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }
    // The vehicle must exist first, because the start call refers to it by id.
    val vehicle = call("POST", "vehicles", """{"name": "Panda", "plateNumber": "AB123CD"}""").get("_id").asString
    // the payments panel's token for the card, which Stripe pre-authorises and charges (the test's own answer)
    collection("secure_tokens").add(JsonObject().apply { addProperty("payment_secure_token", "pst_1") })
    // Makes Stripe's confirmation report Succeeded, so the pre-authorisation that the start needs
    // succeeds.
    Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
    // One hour ahead, cut to whole seconds so the Instant's text has no fraction, for example
    // ending T10:15:30Z rather than T10:15:30.123Z.
    val until = Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
    val id = call("POST", "parkings/start", """{"parkingZoneId": "zone-mi-1", "vehicleId": "$vehicle", "requestedEndTime": "$until", "paymentSecureToken": "pst_1"}""")
        .get("_id").asString
    // The end call's answer is ignored; only its success is checked.
    if (ended) call("PATCH", "parkings/end", """{"parkingId": "$id"}""")
    return id
}

/** The activities screen: the ongoing and completed tabs list what the backend has for the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class)
class ActivitiesListTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun signIn() {
        // The seed user, whose taxi ride from Piazza Mazzini ended
        backend.signIn("tok-activities")
    }

    /**
     * Recursive: an invisible view contributes nothing, and neither do its children. A visible
     * group contributes itself, then each child's list in order.
     */
    private fun views(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** The view that shows the text, laid out with a size. */
    private fun shown(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown && it.width > 0 && it.height > 0 }

    /**
     * Puts the preselected tab in the intent. visible() attaches the window so views are laid out
     * and shown() sees nonzero sizes.
     */
    private fun openActivities(tab: Int): ActivitiesActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ActivitiesActivity::class.java)
            .putExtra(ActivitiesActivity.EXTRA_PRESELECTED_TAB, tab)
        return Robolectric.buildActivity(ActivitiesActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun theOngoingParkingThenTheCompletedTaxiRideWithItsDetail() {
        // Uses the same token as the signed-in user, so the parking belongs to the user whose list
        // is shown.
        backend.parking("tok-activities", ended = false)
        val activity = openActivities(ActivitiesActivity.TAB_ONGOING_INDEX)
        val pages = activity.findViewById<View>(R.id.viewPager)
        waitFor("the ongoing parking") { "Centro - Area C, Milano" in texts(pages) }

        // The pager loads the completed page after the tab is selected, hence the wait below.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(ActivitiesActivity.TAB_COMPLETED_INDEX)!!.select()
        val end = "Via Roma 10, 02100 Rieti RI, Italia"
        waitFor("the completed taxi ride") { shown(pages, end) != null }
        // its status, in white, on a background of the status's colour
        assertTrue(shown(pages, "Conclusa")?.background != null)
        var row: View = shown(pages, end)!!
        // The text view itself has no click listener, so the loop climbs parents to the clickable
        // row. If no ancestor has one, the cast of a non-View parent fails.
        while (!row.hasOnClickListeners()) row = row.parent as View
        tap(row)
        // The tap started TaxiDetailActivity; building it from nextStartedActivity gives it the
        // tapped ride's extras.
        val ride = Robolectric.buildActivity(TaxiDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().visible().get()
        // Checks containment, so the address may sit inside a longer text on the detail screen.
        waitFor("the ride's detail") { views(ride.window.decorView).any { it is TextView && it.isShown && it.height > 0 && end in it.text } }
    }

    @Test
    fun anEndedParkingShowsItsCostAndItsReceiptDownloads() {
        val id = backend.parking("tok-activities", ended = true)
        val activities = openActivities(ActivitiesActivity.TAB_COMPLETED_INDEX)
        val pages = activities.findViewById<View>(R.id.viewPager)
        waitFor("the ended parking") { "Centro - Area C, Milano" in texts(pages) }
        var row: View = views(pages).filterIsInstance<TextView>().first { it.text.toString() == "Centro - Area C, Milano" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        tap(row)
        val detail = Robolectric.buildActivity(ActivityDetailActivity::class.java, shadowOf(activities).nextStartedActivity).setup().visible().get()
        val screen = detail.window.decorView
        // Expected cost from the stored price, rounded to cents: for example a price of 1.5 gives
        // 150 cents, shown as "Totale 1,50 €" with the Italian decimal comma.
        val cents = Math.round(backend.find("parkings", "_id", id).single().get("price").asDouble * 100)
        val cost = "Totale " + String.format(java.util.Locale.ITALY, "%.2f €", cents / 100.0)
        // All four texts must be shown at the same time for the wait to end.
        waitFor("the detail") { listOf("Panda AB123CD", cost, "Scarica la ricevuta", "Segnala un problema").all { shown(screen, it) != null } }

        tap(shown(screen, "Scarica la ricevuta")!!)
        val downloads = shadowOf(detail.getSystemService(DownloadManager::class.java))
        // requestCount counts the downloads enqueued on the shadowed DownloadManager.
        waitFor("the download") { downloads.requestCount == 1 }
        // DownloadReceiver's queue holds the id of the enqueued download, which is passed to
        // getRequest; peek leaves the id in place.
        val uri = shadowOf(downloads.getRequest(DownloadReceiver.linkedBlockingQueue.peek()!!)).uri
        // The download service fetches it (its host here is the stand-in)
        val pdf = (URL(backend.url() + "/" + uri.host + uri.path).openConnection() as HttpURLConnection).inputStream.reader().readText()
        // The body itself is the assertion message, so a failure prints what came back.
        assertTrue(pdf, pdf.startsWith("%PDF") && "Ricevuta - Sosta" in pdf)
        // The container holds a single child, so the detail shows one activity.
        assertEquals(1, detail.findViewById<ViewGroup>(R.id.layout_activity_container).childCount)
    }
}
