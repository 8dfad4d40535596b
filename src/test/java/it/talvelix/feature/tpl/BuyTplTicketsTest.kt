package it.talvelix.feature.tpl

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.feature.activities.ui.list.ActivitiesActivity
import it.talvelix.feature.payments.ui.PaymentsPanelActivity
import it.talvelix.feature.tpl.ui.TicketPurchaseActivity
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.payments.texts

/** Buying bus tickets on the app's purchase screen, paid with the user's card; they wait in the scheduled activities. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class, qualifiers = "h1000dp")
class BuyTplTicketsTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun signIn() {
        // the purchases here are the user's first (the seed's ticket out)
        listOf("tpl_tickets", "tpl_payments").forEach { backend.collection(it).clear() }
        val user = backend.collection("users").first()
        user.addProperty("token", "tok-tpl")
        EASession.getInstance().token = "tok-tpl"
        EAUser.getInstance().createOrUpdate(
            JSONObject(user.toString()).put("payment_account", JSONObject().put("selected", JSONObject().put("type", "CREDIT_CARD").put("id", "card_1")))
        )
    }

    /** The row of a list that shows the text. */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map(list::getChildAt).firstOrNull { text in texts(it) }

    /** Opens the payments panel the purchase started and taps its confirm button. */
    private fun confirmOnThePanel(purchase: TicketPurchaseActivity): PaymentsPanelActivity {
        val started = shadowOf(purchase).nextStartedActivity
        assertEquals(PaymentsPanelActivity::class.java.name, started.component!!.className)
        val panel = Robolectric.buildActivity(PaymentsPanelActivity::class.java, started).setup().get()
        val confirm = panel.findViewById<View>(R.id.button_confirm)
        waitFor("the confirm button") { confirm.isEnabled }
        confirm.performClick()
        return panel
    }

    /** Picks a Milan ticket on the purchase screen, sets the quantity and taps confirm. */
    private fun choose(ticket: String, quantity: Int): TicketPurchaseActivity {
        val purchase = Robolectric.buildActivity(TicketPurchaseActivity::class.java).setup().get()
        val cities = purchase.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the cities") { row(cities, "Milano") != null }
        row(cities, "Milano")!!.performClick()
        val tickets = { purchase.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor("Milan's tickets") { tickets().adapter!!.itemCount == 3 }
        val title = purchase.findViewById<TextView>(R.id.ticket_title)
        // the first ticket comes chosen: its estimate answers first, or it would replace the one chosen here
        waitFor("the first ticket's estimate") { title.text.startsWith("1 x ") }
        row(tickets(), ticket)!!.performClick()
        waitFor("the estimate") { title.text.toString() == "1 x $ticket" }
        repeat(quantity - 1) { purchase.findViewById<View>(R.id.add_quantity).performClick() }
        waitFor("the estimate for $quantity") { title.text.toString() == "$quantity x $ticket" }
        purchase.findViewById<View>(R.id.button_confirm).performClick()
        waitFor("the payments panel") { shadowOf(purchase).peekNextStartedActivity() != null }
        return purchase
    }

    @Test
    fun afterARotationOnMilansTicketsBackLeadsToTheCities() {
        val controller = Robolectric.buildActivity(TicketPurchaseActivity::class.java).setup()
        val cities = controller.get().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the cities") { row(cities, "Milano") != null }
        row(cities, "Milano")!!.performClick()
        waitFor("Milan's tickets") { controller.get().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 3 }

        val purchase = controller.recreate().get()
        waitFor("Milan's tickets again") { purchase.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 3 }
        purchase.onBackPressed()
        waitFor("the cities again") { row(purchase.findViewById(R.id.recycler_view), "Roma") != null }
        // and from the cities back leaves the purchase, as it does without a rotation
        purchase.onBackPressed()
        assertTrue(purchase.isFinishing)
    }

    @Test
    fun twoDailyPassesForMilanArePaidAndWaitToBeValidated() {
        val purchase = choose("Giornaliero", 2)
        assertTrue(Regex("15[.,]20").containsMatchIn(purchase.findViewById<TextView>(R.id.total_price).text))
        // Below the city's threshold the card is charged off-session: Stripe's answer, paid
        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
        // The panel's confirm button: a secure token for the selected card, handed back to the purchase
        confirmOnThePanel(purchase)

        waitFor("the purchase") { purchase.isFinishing }
        val scheduled = shadowOf(purchase).nextStartedActivity
        assertEquals(ActivitiesActivity::class.java.name, scheduled.component!!.className)
        assertEquals(2, backend.collection("tpl_tickets").size)

        val activities = Robolectric.buildActivity(ActivitiesActivity::class.java, scheduled).setup().get()
        waitFor("the two tickets in the scheduled tab") {
            val list = activities.findViewById<View>(R.id.viewPager)
            texts(list).count { it == "Giornaliero" } == 2
        }
    }

    @Test
    fun aDailyPassTheCardIsNotChargedForShowsThePaymentFailureAndIssuesNothing() {
        val purchase = choose("Giornaliero", 1)
        // Nothing set by the test: Stripe leaves the card's off-session charge unpaid
        confirmOnThePanel(purchase)
        waitFor("the error") { shownDialogTexts().contains(purchase.getString(R.string.payments_panel_error_dialog_title)) }
        // no confirmation asked of the user: the card was charged off-session
        assertTrue(Stripe.StandIn.confirmed.isEmpty() && backend.collection("tpl_tickets").isEmpty())
        assertFalse(purchase.isFinishing)
    }

    @Test
    fun twoCarnetsNeedTheCardIssuersConfirmationBeforeTheyAreIssued() {
        val purchase = choose("Carnet 10 viaggi", 2)
        // The card issuer accepts the challenge; Stripe hands its result back to the panel
        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
        val panel = confirmOnThePanel(purchase)
        // Above the city's threshold the payment waits for SCA: the panel confirms the payment intent with Stripe
        waitFor("the SCA confirmation") { Stripe.StandIn.confirmed.isNotEmpty() }
        val payment = backend.collection("tpl_payments").single()
        assertEquals(payment.get("client_secret").asString, Stripe.StandIn.confirmed.single())
        waitFor("the purchase") { purchase.isFinishing }
        assertTrue(panel.isFinishing)
        assertEquals(ActivitiesActivity::class.java.name, shadowOf(purchase).nextStartedActivity.component!!.className)
        assertEquals(2, backend.collection("tpl_tickets").size)
    }

    @Test
    fun aRefusedScaLeavesThePurchaseUnpaidWithAnError() {
        val purchase = choose("Carnet 10 viaggi", 2)
        val panel = confirmOnThePanel(purchase)
        waitFor("the SCA confirmation") { Stripe.StandIn.confirmed.isNotEmpty() }
        // Nothing set by the test: the card issuer's challenge is not passed, and Stripe's answer to the panel says so
        waitFor("the error") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        val error = (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!.findViewById<TextView>(R.id.content)
        assertEquals(panel.getString(R.string.debt_payment_failure_msg), error.text.toString())
        assertTrue(backend.collection("tpl_tickets").isEmpty())
        assertTrue(!purchase.isFinishing && !panel.isFinishing)
    }
}
