package co.fendetor.android.tripo.ui

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.ui.common.PaymentFragment
import co.fendetor.android.tripo.ui.common.VoyageDetailsSelectionFragment
import co.fendetor.android.tripo.ui.common.passengers.InsertDiscountCodeFragment
import co.fendetor.android.tripo.ui.common.passengers.PassengersInfoDataFormFragment
import co.fendetor.android.tripo.ui.common.passengers.PassengersSelectionFragment
import com.google.android.material.textfield.TextInputLayout
import com.quaderio.android.ticketlib.TicketStart
import it.dralelia.paymentskit.ui.PaymentsActivity
import it.talvelix.backend.TripoRoutes
import it.talvelix.ui.view.payments.shownDialogTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar
import it.dralelia.paymentskit.R as PaymentsR

/** The booking after the search: the offers of the chosen train, the passengers' data, the discount code, the payment. */
@RunWith(RobolectricTestRunner::class)
class TripoBookingTest : TripoScreens() {

    /** The 9507 chosen on the Milan-Rome search: its offers screen, once the order holds a valid selection. */
    private fun TripoActivity.offersOf9507(): View {
        searchMilanRome()
        chooseSolution("9507")
        val offers = { fragment<VoyageDetailsSelectionFragment>() }
        waitFor("the offers") { offers()?.findViewById<View>(R.id.tripbooking_details_goto_next)?.isEnabled == true }
        return offers()!!
    }

    /** On from the offers to the passengers' data. */
    private fun TripoActivity.passengersData(offers: View): View {
        tap(offers.findViewById(R.id.tripbooking_details_goto_next))
        waitFor("the passengers") { fragment<PassengersSelectionFragment>()?.findViewById<View>(R.id.listItem) != null }
        // The loyalty card prompt, when the account owner has none
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(android.R.id.button1)?.performClick()
        return fragment<PassengersSelectionFragment>()!!
    }

    private fun lastOrder() = backend.collection("tripoOrders").last()

    @Test
    fun theCheapestOfferComesChosenAndAnotherCanBePicked() {
        val tripo = openTrains()
        val offers = tripo.offersOf9507()
        assertTrue(texts(offers).toString(), texts(offers).any { "59.90" in it })
        // Base, of the Standard service
        tap(clickable(offers, "Base")!!)
        waitFor("the new total") { "89.90" in offers.findViewById<TextView>(R.id.tripbooking_voyage_total_price).text }
        val chosen = lastOrder().getAsJsonObject("selected").getAsJsonArray("tripGroups")[0].asJsonObject.getAsJsonArray("tripOffers")
        assertEquals("BASE", chosen.single().asJsonObject.getAsJsonObject("offer").get("id").asString)
        tripo.passengersData(offers)
    }
}
