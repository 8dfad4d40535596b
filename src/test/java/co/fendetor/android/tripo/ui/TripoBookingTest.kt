/*
 * Robolectric tests that drive TripoActivity from the Milan-Rome search through the offers, the
 * seat map, the passenger form, the discount code and the payment, checking both the screens and
 * what the app sends to backend. lastOrder reads the newest entry of tripoOrders, so each check
 * sees the latest order the app wrote. Screens change asynchronously, so every step waits with
 * waitFor on a condition instead of asserting at once, and lambdas such as offers, details and
 * seats look the fragment or dialog up again on each poll because it may not exist yet or may be
 * replaced.
 */
package co.fendetor.android.tripo.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.ui.common.PriceDetailsDialogFragment
import co.fendetor.android.tripo.ui.common.VoyageDetailsSelectionFragment
import co.fendetor.android.tripo.ui.common.passengers.InsertDiscountCodeFragment
import co.fendetor.android.tripo.ui.common.passengers.PassengersSelectionFragment
import com.google.android.material.textfield.TextInputLayout
import com.quaderio.android.ticketlib.TicketStart
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import it.talvelix.ui.view.payments.shownDialogTexts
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
import java.io.File
import java.util.Calendar

/** The booking after the search: the offers of the chosen train, the passengers' data, the discount code, the payment. */
@RunWith(RobolectricTestRunner::class)
class TripoBookingTest : TripoScreens() {

    /** The 9507 chosen on the Milan-Rome search: its offers screen, once the order holds a valid selection. */
    private fun TripoActivity.offersOf9507(): View {
        searchMilanRome()
        chooseSolution("9507")
        val offers = { fragment<VoyageDetailsSelectionFragment>() }
        // The !! after the wait relies on the fragment existing once its next button is enabled.
        waitFor("the offers") { offers()?.findViewById<View>(R.id.tripbooking_details_goto_next)?.isEnabled == true }
        return offers()!!
    }

    private fun lastOrder() = backend.collection("tripoOrders").last()

    @Test
    fun theCheapestOfferComesChosenAnotherIsPickedWithItsPriceDetails() {
        val tripo = openTrains()
        val offers = tripo.offersOf9507()
        // Each offer's price, with its euro sign once
        fun prices(v: View): List<String> = if (v.id == R.id.offer_price) listOf((v as TextView).text.toString())
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { prices(g.getChildAt(it)) } } ?: emptyList()
        // prices walks the view tree recursively, collecting the text of each offer_price view;
        // the failure message lists them all.
        assertTrue(prices(offers).toString(), "59.90€" in prices(offers))
        // Base, of the Standard service
        tap(clickable(offers, "Base")!!)
        // Picking Base raises the total from 59.90 to 89.90, and the order then holds that single
        // offer, not both.
        waitFor("the new total") { "89.90" in offers.findViewById<TextView>(R.id.tripbooking_voyage_total_price).text }
        val chosen = lastOrder().getAsJsonObject("selected").getAsJsonArray("tripGroups")[0].asJsonObject.getAsJsonArray("tripOffers")
        assertEquals("BASE", chosen.single().asJsonObject.getAsJsonObject("offer").get("id").asString)
        // The price details, closed again with back
        tap(offers.findViewById(R.id.tripbooking_voyage_total_price_details))
        // Matching by type keeps another dialog shown meanwhile from being taken for the price
        // details.
        val details = { tripo.dialog()?.takeIf { it is PriceDetailsDialogFragment }?.dialog }
        waitFor("the price details") { details()?.window?.decorView?.let { texts(it) }?.any { "89.90" in it } == true }
        details()!!.onBackPressed()
        // Going on to the passengers' data after back shows the offers screen is still usable.
        tripo.passengersData(offers)
    }

    @Test
    fun aSeatPickedOnTheCoachMapGoesWithTheOrder() {
        val tripo = openTrains()
        val offers = tripo.offersOf9507()
        tap(clickable(offers, tripo.getString(R.string.tripo_seat_selection_question))!!)
        // Trenitalia's seat map: a web view of the coach, whose page script reports the seats tapped
        val seats = { tripo.dialog()?.takeIf { it.javaClass.simpleName == "TrenitaliaSeatSelectionDialogFragment" }?.dialog?.window?.decorView }
        // The page the web view loads, written from the first coach's map
        val page = File(tripo.filesDir, "wagon.html")
        // The map is ready only once the dialog shows and the page file in filesDir contains the
        // element of seat 12 in coach 3.
        waitFor("coach 3's map") { seats() != null && page.exists() && "id=\"3-12\"" in page.readText() }
        // The page's script reaches the app through this named JavaScript interface; the test
        // calls urbiCallback by reflection with the two strings the page would pass.
        val receiver = shadowOf(seats()!!.findViewById<WebView>(R.id.seat_selection_webview)).getJavascriptInterface("TrenitaliaJavascriptReceiver")
        // Seat 12 of coach 3 tapped: the seat's id on the page, then its label
        receiver.javaClass.getMethod("urbiCallback", String::class.java, String::class.java).invoke(receiver, "3-12", "12")
        tap(seats()!!.findViewById(R.id.trenitalia_save_seat_selection))
        // Both conditions are needed so the order is read only after saving has closed the dialog
        // and sent the seat.
        waitFor("the seat sent") { seats() == null && lastOrder().has("selectSeats") }
        val seat = lastOrder().getAsJsonObject("selectSeats").getAsJsonArray("seatSelections")[0].asJsonObject
        assertEquals("3-12", seat.get("wagon").asString + "-" + seat.get("seat").asString)
    }

    @Test
    fun theSeatMapMadeAgainWhenTheScreenTurnsClosesWithBack() {
        val tripo = openTrains()
        val offers = tripo.offersOf9507()
        tap(clickable(offers, tripo.getString(R.string.tripo_seat_selection_question))!!)
        waitFor("the seat map") { tripo.dialog()?.javaClass?.simpleName == "TrenitaliaSeatSelectionDialogFragment" }
        // The screen turned: the activity, and the seat map with it, made again by the system
        tripo.recreate()
        val seats = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.seat_selection_webview) != null } }
        waitFor("the seat map made again") { seats() != null }
        seats()!!.onBackPressed()
        waitFor("the seat map closed") { seats() == null }
    }

    @Test
    fun passengerDataRefusesABirthDateOutsideTheAgeBandThenGoesOnToTheConfirmation() {
        val tripo = openTrains()
        val passengers = tripo.passengersData(tripo.offersOf9507())
        // An adult's birth date ten years ago
        val form = tripo.saveMainTraveller(passengers, "${Calendar.getInstance().get(Calendar.YEAR) - 10}-4-12")
        assertEquals(tripo.getString(R.string.tripo_birthdate_not_valid), form.findViewById<TextInputLayout>(R.id.birthdayInputLayout).error)
        // No setBookingContact call reached the backend, so the refused date stopped the save
        // before the contact was sent.
        assertTrue(backend.log.none { "setBookingContact" in it })

        // The valid date goes into the field's tag and the same button is tapped again.
        form.findViewById<EditText>(R.id.birthdayInput).tag = "1990-4-12"
        tap(form.findViewById(R.id.button))
        tripo.confirmation()
        assertEquals("giulia.ferrari@example.com", lastOrder().getAsJsonObject("bookingContact").get("email").asString)
        assertEquals("Giulia", lastOrder().getAsJsonArray("passengers")[0].asJsonObject.get("firstName").asString)
    }

    @Test
    fun anUnknownDiscountCodeIsRefusedAKnownOneLowersThePriceConfirmed() {
        val tripo = openTrains()
        val passengers = tripo.passengersData(tripo.offersOf9507())
        tap(clickable(passengers, tripo.getString(R.string.tripo_insert_discount_code_button))!!)
        val codes = { tripo.fragment<InsertDiscountCodeFragment>() }
        waitFor("the discount code") { codes()?.findViewById<View>(R.id.confirmButton)?.isShown == true }
        val field = codes()!!.findViewById<EditText>(R.id.discountCodeFieldOutward)
        val message = codes()!!.findViewById<TextView>(R.id.discountCodeMessageOutward)
        field.setText("SCONTO99")
        tap(codes()!!.findViewById(R.id.confirmButton))
        // SCONTO99 is unknown: the message under the field shows the not-applied text and the code
        // screen stays open.
        waitFor("the refusal") { message.isShown && message.text == tripo.getString(R.string.tripo_discount_code_not_applied) }

        field.setText("FRECCIA20")
        tap(codes()!!.findViewById(R.id.confirmButton))
        waitFor("the code on the passengers' screen") { codes() == null && tripo.fragment<PassengersSelectionFragment>()?.let { texts(it) }?.contains("FRECCIA20") == true }
        tripo.saveMainTraveller(tripo.fragment<PassengersSelectionFragment>()!!, "1990-4-12")
        // 59.90 less 20%
        val shown = texts(tripo.confirmation())
        // 20% of 59.90 is 11.98, leaving 47.92; both the total and the discount line must show.
        assertTrue(shown.toString(), shown.any { "47.92" in it } && shown.any { "-11.98" in it })
    }

    @Test
    fun aDeclinedPaymentLeavesTheOrderReservedAPaidOneOpensTheTickets() {
        val tripo = openTrains()
        tripo.saveMainTraveller(tripo.passengersData(tripo.offersOf9507()), "1990-4-12")
        val confirmation = tripo.confirmation()
        payOnThePanel(confirmation)
        waitFor("the refusal") { "Payment declined" in shownDialogTexts() }
        // A declined payment leaves the order reserved; button1, the dialog's positive button,
        // then dismisses the refusal.
        assertEquals("reserved", lastOrder().get("status").asString)
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()

        // The payment goes through this time
        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
        payOnThePanel(confirmation)
        waitFor("the tickets") { tripo.isFinishing }
        assertEquals("processed_ok", lastOrder().get("status").asString)
        // A paid order finishes the activity and saves one ticket whose PNR is PNR, the order id,
        // then 1: order 42 gives PNR421.
        assertEquals("PNR${lastOrder().get("id").asInt}1", TicketStart.getSavedTicketListInfo().single().pnr)
    }
}
