package co.fendetor.android.tripo.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.ui.common.ChooseStationDialogFragment
import co.fendetor.android.tripo.ui.common.VoyageDetailsSelectionFragment
import co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel
import co.fendetor.android.tripo.usecases.ActiveTicketResponseData
import com.google.gson.JsonObject
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The train screen, opened as the home's train button opens it, finds Milan-Rome trains; choosing one opens an order. */
@RunWith(RobolectricTestRunner::class)
class TripoSearchTest : TripoScreens() {

    @Test
    fun milanRomeTrainsAreListedAndChoosingOneOpensAnOrder() {
        val tripo = openTrains()
        // The search button shows its word, under the rows, and the departure field stands above the arrival one
        val view = { id: Int -> tripo.findViewById<View?>(id) }
        waitFor("the search screen") { listOf(R.id.button, R.id.searchOne, R.id.searchTwo).all { view(it)?.isShown == true && view(it)!!.height > 0 } }
        val button = view(R.id.button) as TextView
        assertEquals("Cerca", button.text.toString())
        assertTrue(button.width > 0 && view(R.id.searchOne)!!.bottom <= view(R.id.searchTwo)!!.top && button.top >= view(R.id.recyclerView)!!.bottom)
        val solutions = tripo.searchMilanRome()
        assertTrue(solutions.toString(), solutions.any { "9519" in it } && solutions.none { "9544" in it })
        // the solutions' detail sheet stays out of sight until a detail is asked for
        val sheet = tripo.findViewById<View>(R.id.voyage_solution_trip_detail)
        assertTrue(sheet.top >= (sheet.parent as View).height)
        tripo.chooseSolution("9507")
        waitFor("the order") { backend.log.any { it.endsWith("/selectTrip") } }
        val order = backend.collection("tripoOrders").last()
        assertEquals("trenitalia", order.get("provider").asString)
        assertEquals("S01700", order.getAsJsonObject("tripSearch").get("departureLocationId").asString)
    }

    @Test
    fun aRoundTripsReturnListsTheTrainsBackOnItsDay() {
        val tripo = openTrains()
        waitFor("the search screen") { tripo.findViewById<View>(R.id.button)?.isShown == true }
        // Back two days later, from 6:00, as the return date picker sets it
        val back = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2); set(Calendar.HOUR_OF_DAY, 6); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        ViewModelProvider(tripo)[SearchTripsAndShowTicketsViewModel::class.java].setTripDate(back.time, true)
        tripo.searchMilanRome()
        tripo.chooseSolution("9507")
        val next = { tripo.fragment<VoyageDetailsSelectionFragment>()?.findViewById<View>(R.id.tripbooking_details_goto_next) }
        waitFor("the offers") { next()?.isEnabled == true }
        tap(next()!!)
        // Rome to Milan, that day
        waitFor("the trains back") { texts(tripo.window.decorView).any { "9526" in it } }
    }

    @Test
    fun theBoughtTripIsListedUnderTheUsersTicketsAndOpensItsRecap() {
        val tripo = openTrains()
        // The seeded FR 9544, as the shop lists the user's items: sold
        val row = { clickable(tripo.window.decorView, "Roma Termini - Milano Centrale") }
        waitFor("the bought trip under the tickets") { row() != null }
        tap(row()!!)
        waitFor("its recap") { texts(tripo.window.decorView).any { "PNR11" in it } }
    }

    @Test
    fun theBoughtTripStaysListedWhenTheTicketsRefreshFails() {
        val tripo = openTrains()
        val row = { clickable(tripo.window.decorView, "Roma Termini - Milano Centrale") }
        waitFor("the bought trip under the tickets") { row() != null }
        tap(row()!!)
        waitFor("its recap") { texts(tripo.window.decorView).any { "PNR11" in it } }
        // From now on the shop fails to list the user's items: it holds one it cannot read
        backend.collection("tripoShopItems").add(JsonObject())
        tripo.onBackPressed()
        val tickets = ViewModelProvider(tripo)[SearchTripsAndShowTicketsViewModel::class.java].getProvidersShopItemsForUser
        waitFor("the failed refresh") { tickets.value is ActiveTicketResponseData.Error }
        // The list drawn again, as a change of trip type draws it
        tap(clickable(tripo.window.decorView, tripo.getString(R.string.tripo_going_return_label).uppercase())!!)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(row() != null)
    }

    @Test
    fun theStationPickerMadeAgainWhenTheScreenTurnsClosesOnAPick() {
        val tripo = openTrains()
        val departure = { tripo.findViewById<View>(R.id.searchOne)?.findViewById<View>(R.id.label) }
        waitFor("the search screen") { departure()?.isShown == true }
        tap(departure()!!)
        waitFor("the station picker") { tripo.dialog() is ChooseStationDialogFragment }
        // The screen turned: the activity, and the picker with it, made again by the system
        tripo.recreate()
        val picker = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.search_stations_editText) != null } }
        waitFor("the picker made again") { picker() != null }
        picker()!!.findViewById<EditText>(R.id.search_stations_editText).setText("Milano")
        val station = { picker()?.let { clickable(it.window!!.decorView, "Milano Centrale") } }
        waitFor("Milano Centrale in the list") { station() != null }
        station()!!.performClick()
        waitFor("the picker closed") { picker() == null }
    }
}
