/*
 * Robolectric tests of a trip after purchase: bookMilanRome books and pays it directly through the
 * backend's HTTP API with call, then openBoughtTrip reaches it as a user would, from the home
 * drawer through the activities list into TripoActivity. The tests check the recap and its PDF
 * ticket, a time change paid on the payments panel, and cancellations, reading tripoShopItems and
 * tripoOrders for the outcome. tomorrow is shared by booking and the change test, which moves it
 * to 9:00, so its value depends on when it is read; JUnit makes a new instance, and so a new
 * Calendar, for each test.
 */
package co.fendetor.android.tripo.ui

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.ui.common.VoyageDetailsSelectionFragment
import co.fendetor.android.tripo.ui.common.postsale.PostSaleChangeViewModel
import co.fendetor.android.tripo.ui.common.viewmodel.TicketRecapViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import it.talvelix.activities_home.drawerItems
import it.talvelix.activities_home.openHome
import it.talvelix.activities_home.pickInDrawer
import it.talvelix.activities_home.started
import it.talvelix.feature.activities.ui.list.ActivitiesActivity
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.quaderio.android.model.utility.java.DownloadReceiver
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

/** A bought Milan-Rome train, opened from the activities list: its recap, its PDF ticket, a change of time paid on the panel, a cancellation. */
@RunWith(RobolectricTestRunner::class)
class TripoPostSaleTest : TripoScreens() {

    /**
     * Milliseconds are left unset, but every use divides by 1000, which drops them; a search from
     * 6:00 yields the 7:00 train as first option.
     */
    private val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 6); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }

    /** A call to the shop's API, or to [path] itself when it starts with a slash, as the signed-in [user] when one is given. */
    private fun call(method: String, path: String, body: String? = null, user: String? = null): JsonObject {
        // Relative paths go under the shop API's v3 prefix; a path with a leading slash is
        // appended to the backend URL as given.
        val c = URL(backend.url() + (if (path.startsWith("/")) path else "/shop.test/api/v3/shop/$path")).openConnection() as HttpURLConnection
        c.requestMethod = method
        user?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        // A body is written only when given, as JSON; calls without one send just the method and
        // headers.
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // Any status but 200 fails with the method, path and code before the body is read.
        check(c.responseCode == 200) { "$method $path: ${c.responseCode}" }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** The 7:00 FR 9507, Base, for one adult, booked and paid as the booking screens and the payment leave it: the shop item's id. */
    private fun bookMilanRome(): Int {
        // Every later step reuses this uuid and must follow this order: search, select, place,
        // then pay the placed order by its numeric id.
        val uuid = call("POST", "booking/providers/trenitalia/createSaleOrder").getAsJsonObject("order").get("uuid").asString
        val search = """{"passengers":[{"firstName":"Mario","lastName":"Rossi","passengerType":"ADULT"}],"tripSearch":{"departureLocationId":"S01700","arrivalLocationId":"S08409","departureTime":${tomorrow.timeInMillis / 1000}}}"""
        val option = call("POST", "booking/orders/$uuid/searchTrip", search).getAsJsonArray("tripOptions")[0].asJsonObject
        val group = option.getAsJsonArray("tripGroups")[0].asJsonObject.get("id").asString
        call("POST", "booking/orders/$uuid/selectTrip", """{"tripOptionSelection":{"tripOptionId":"${option.get("id").asString}","tripOfferSelections":[{"tripGroupId":"$group","offerId":"BASE","serviceId":"STANDARD"}]}}""")
        val order = call("POST", "booking/orders/$uuid/place").getAsJsonObject("order").get("id").asInt
        // Paid as the payments panel pays: a secure token for the card, charged off-session through Stripe, paid this once
        val token = call("POST", "/payments.test/payment-secure-token", """{"payment_provider":"stripe"}""", "tok-tripo").getAsJsonObject("data").get("payment_secure_token").asString
        // The status is set only around the process call and cleared after it, so payments the app
        // makes later in a test start unset.
        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
        call("POST", "orders/$order/process", """{"paymentMode":{"token":"$token","provider":"dralelia"}}""")
        Stripe.StandIn.confirmedStatus = null
        // single fails unless exactly one shop item belongs to this order's uuid.
        return backend.find("tripoShopItems", "orderUuid", uuid).single().get("id").asInt
    }

    /** The train screen on the bought trip, opened as the user does: the home's drawer, Attività, its row (which [row] reads) among the scheduled activities. */
    private fun openBoughtTrip(row: (View) -> Unit = {}): TripoActivity {
        home = openHome()
        waitFor("the user's menu") { "Attività" in home.drawerItems() }
        home.pickInDrawer(it.talvelix.R.id.nav_activities)
        val activities = Robolectric.buildActivity(ActivitiesActivity::class.java, home.started(ActivitiesActivity::class.java)).setup().visible().get()
        val pages = activities.findViewById<View>(it.talvelix.R.id.viewPager)
        waitFor("the bought trip") { clickable(pages, "Milano Centrale - Roma Termini") != null }
        row(clickable(pages, "Milano Centrale - Roma Termini")!!)
        tap(clickable(pages, "Milano Centrale - Roma Termini")!!)
        // peekNextStartedActivity only looks at the intent; nextStartedActivity then takes it to
        // build the train screen.
        waitFor("the train screen") { shadowOf(activities).peekNextStartedActivity()?.component?.className == TripoActivity::class.java.name }
        val tripo = Robolectric.buildActivity(TripoActivity::class.java, shadowOf(activities).nextStartedActivity).setup().visible().get()
        // The recap shows before the operations the backend allows on it are in; till then its rows answer "not editable"
        waitFor("the recap") { "Milano Centrale - Roma Termini" in texts(tripo.window.decorView)
            && ViewModelProvider(tripo)[TicketRecapViewModel::class.java].getPostSaleOperationListForWholeVoyage().isNotEmpty() }
        return tripo
    }

    /** A tap on whatever shows the text, on the screen or in a dialog. */
    private fun TripoActivity.tap(text: String) {
        // Roots are read again on each poll, the screen first and then each dialog still showing,
        // so a match on the screen wins over one in a dialog.
        val roots = { listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } }
        waitFor("$text to tap") { roots().any { clickable(it, text) != null } }
        tap(roots().firstNotNullOf { clickable(it, text) })
    }

    private fun item(id: Int) = backend.find("tripoShopItems", "id", id.toString()).single()

    @Test
    fun theBoughtTripShowsItsTicketsAndItsPdfDownloads() {
        val itemId = bookMilanRome()
        val tripo = openBoughtTrip()
        val pnr = item(itemId).get("pnr").asString
        assertTrue(texts(tripo.window.decorView).toString(), texts(tripo.window.decorView).any { pnr in it })

        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tripo.tap(tripo.getString(R.string.tripo_download_pdf_ticket))
        tripo.tap("Biglietto Trenitalia Milano Centrale - Roma Termini")
        val downloads = shadowOf(tripo.getSystemService(DownloadManager::class.java))
        waitFor("the download") { downloads.requestCount == 1 }
        // The queue holds the id of the enqueued download; peek reads it without removing it.
        val request = shadowOf(downloads.getRequest(DownloadReceiver.linkedBlockingQueue.peek()!!))
        // The download service fetches it with the user's authorization, as the app asked (its host here is the stand-in)
        val pdf = URL(backend.url() + "/" + request.uri.host + request.uri.path).openConnection() as HttpURLConnection
        request.requestHeaders.forEach { pdf.setRequestProperty(it.first, it.second) }
        val body = pdf.inputStream.reader().readText()
        assertTrue(body, body.startsWith("%PDF") && pnr in body && "FR 9507" in body)
    }

    @Test
    fun theTripHasOneTimeInTheActivitiesAndOnItsScreen() {
        bookMilanRome()
        // The row's text must end with the time, and the train screen must show the same 07:00.
        val tripo = openBoughtTrip { row -> assertTrue(texts(row).toString(), texts(row).any { it.endsWith(" 07:00") }) }
        assertTrue(texts(tripo.window.decorView).toString(), texts(tripo.window.decorView).any { "07:00" in it })
    }

    @Test
    fun theTimeIsChangedToALaterTrainWhichReplacesTheTripOncePaid() {
        val itemId = bookMilanRome()
        val tripo = openBoughtTrip()
        tripo.tap(tripo.getString(R.string.tripo_change_trip))
        tripo.tap(tripo.getString(R.string.tripo_change_booking_date_time))
        waitFor("the change screen") { tripo.getString(R.string.tripo_change_date_time).uppercase() in texts(tripo.window.decorView) && tripo.findViewById<View>(R.id.button)?.isShown == true }
        // As the time picker does: 9:00 the same day
        ViewModelProvider(tripo)[PostSaleChangeViewModel::class.java].setTripDate(tomorrow.apply { set(Calendar.HOUR_OF_DAY, 9) }.time, false)
        tap(tripo.findViewById(R.id.button))
        waitFor("the later trains") { texts(tripo.window.decorView).any { "9519" in it } }
        assertTrue(texts(tripo.window.decorView).none { "9507" in it })
        // single fails unless the app made exactly one change order, the one whose uuid starts
        // with date_time_change-.
        val change = backend.collection("tripoOrders").single { it.get("orderUuid").asString.startsWith("date_time_change-") }
        assertEquals(tomorrow.timeInMillis / 1000, change.getAsJsonObject("tripSearch").get("departureTime").asLong)

        // The 10:00 chosen, its passenger's data, paid on the panel: the card is charged off-session, refused by Stripe's stand-in
        tripo.chooseSolution("9519")
        waitFor("the offers") { tripo.fragment<VoyageDetailsSelectionFragment>()?.findViewById<View>(R.id.tripbooking_details_goto_next)?.isEnabled == true }
        tripo.saveMainTraveller(tripo.passengersData(tripo.fragment<VoyageDetailsSelectionFragment>()!!), "1990-4-12")
        val confirmation = tripo.confirmation()
        payOnThePanel(confirmation)
        waitFor("the refusal") { "Payment declined" in shownDialogTexts() }
        fun train() = item(itemId).getAsJsonObject("tripOption").getAsJsonArray("tripGroups")[0].asJsonObject.getAsJsonArray("trips")[0].asJsonObject
        // While payment is declined the shop item still holds the first train, FR 9507.
        assertEquals("FR 9507", train().getAsJsonObject("departureTransportMean").get("name").asString)
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()

        // Paid this time: the bought item holds the later train, sold anew, and the activities list it in the trip's place
        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
        payOnThePanel(confirmation)
        waitFor("the change done") { tripo.isFinishing }
        // Only once paid does the item hold FR 9519 and status sold, and the activities row then
        // shows 10:00.
        assertEquals("FR 9519", train().getAsJsonObject("departureTransportMean").get("name").asString)
        assertEquals("sold", item(itemId).get("status").asString)
        openBoughtTrip { row -> assertTrue(texts(row).toString(), texts(row).any { it.endsWith(" 10:00") }) }
    }

    @Test
    fun theTripIsCancelledWithItsPenaltyOrRefusedWhenAlreadyCancelled() {
        val itemId = bookMilanRome()
        val tripo = openBoughtTrip()
        tripo.cancel()
        // 89,90 less the 20% penalty
        assertTrue(texts(tripo.window.decorView).toString(), texts(tripo.window.decorView).any { "71" in it && "92" in it })
        tap(tripo.findViewById(R.id.trenitalia_refund_button))
        waitFor("the refund") { shownDialogTexts().any { tripo.getString(R.string.tripo_refund_confirmation_title).equals(it, true) } }
        assertEquals("cancelled", item(itemId).get("status").asString)

        // Cancelled meanwhile on another device: the refund is refused and the app drops its order
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        tripo.finish()
        val otherId = bookMilanRome()
        val other = openBoughtTrip()
        // The refund screen is reached first; the same trip is then cancelled through the API with
        // its own postSale order, placed and processed without payment.
        other.cancel()
        val group = item(otherId).getAsJsonObject("tripOption").getAsJsonArray("tripGroups")[0].asJsonObject.get("id").asString
        val elsewhere = call("POST", "booking/items/$otherId/postSale", """{"postSaleOperations":[{"shopOrderType":"cancellation","tripGroupId":"$group"}]}""").getAsJsonObject("order")
        call("POST", "booking/orders/${elsewhere.get("uuid").asString}/selectTrip", "{}")
        call("POST", "booking/orders/${elsewhere.get("uuid").asString}/place")
        call("POST", "orders/${elsewhere.get("id").asInt}/process", "{}")
        tap(other.findViewById(R.id.trenitalia_refund_button))
        waitFor("the refusal") { shownDialogTexts().any { "già stato annullato" in it } }
        // The app's order is the cancel- order for this item that is not the API's; after the
        // refusal its status must turn cancelled.
        val mine = backend.collection("tripoOrders").single { it.get("orderUuid").asString.startsWith("cancel-") && it.get("shopItemId").asInt == otherId && it.get("orderUuid") != elsewhere.get("uuid") }
        waitFor("the order dropped") { mine.get("status").asString == "cancelled" }
    }

    /**
     * Opens the change menu, picks cancellation and waits until the refund button shows.
     */
    private fun TripoActivity.cancel() {
        tap(getString(R.string.tripo_change_trip))
        tap(getString(R.string.tripo_cancel_trip))
        waitFor("the refund screen") { findViewById<View>(R.id.trenitalia_refund_button)?.isShown == true }
    }
}
