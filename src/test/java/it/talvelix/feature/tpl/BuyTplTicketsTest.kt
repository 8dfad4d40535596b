package it.talvelix.feature.tpl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.backend.Backend
import it.talvelix.feature.activities.ui.list.ActivitiesActivity
import it.talvelix.feature.payments.PaymentsPanelViewModel
import it.talvelix.feature.payments.ui.PaymentsPanelActivity
import it.talvelix.feature.tpl.ui.TicketPurchaseActivity
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Buying bus tickets on the app's purchase screen, paid with the user's card; they wait in the scheduled activities. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class, qualifiers = "h1000dp")
class BuyTplTicketsTest {

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = Backend.startForApp()
        val user = backend.collection("users").first()
        user.addProperty("token", "tok-tpl")
        EASession.getInstance().token = "tok-tpl"
        EAUser.getInstance().createOrUpdate(
            JSONObject(user.toString()).put("payment_account", JSONObject().put("selected", JSONObject().put("type", "CREDIT_CARD").put("id", "card_1")))
        )
    }

    @After
    fun stop() {
        stopKoin()
        backend.close()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of a list that shows the text. */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map(list::getChildAt).firstOrNull { text in texts(it) }

    @Test
    fun twoDailyPassesForMilanArePaidAndWaitToBeValidated() {
        val purchase = Robolectric.buildActivity(TicketPurchaseActivity::class.java).setup().get()
        val cities = purchase.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the cities") { row(cities, "Milano") != null }
        row(cities, "Milano")!!.performClick()

        val tickets = { purchase.findViewById<RecyclerView>(R.id.recycler_view) }
        waitFor("Milan's tickets") { tickets().adapter!!.itemCount == 3 }
        row(tickets(), "Giornaliero")!!.performClick()
        val title = purchase.findViewById<TextView>(R.id.ticket_title)
        waitFor("the estimate") { title.text.toString() == "1 x Giornaliero" }
        purchase.findViewById<View>(R.id.add_quantity).performClick()
        waitFor("the estimate for two") { title.text.toString() == "2 x Giornaliero" }
        assertTrue(Regex("15[.,]20").containsMatchIn(purchase.findViewById<TextView>(R.id.total_price).text))

        purchase.findViewById<View>(R.id.button_confirm).performClick()
        waitFor("the payments panel") { shadowOf(purchase).peekNextStartedActivity() != null }
        assertEquals(PaymentsPanelActivity::class.java.name, shadowOf(purchase).nextStartedActivity.component!!.className)
        // The panel's confirm button: a secure token for the selected card, handed back to the purchase
        get(PaymentsPanelViewModel::class.java).confirmPaymentClicked()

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
}
