/*
 * Opens the payments kit panel through PaymentsPanelWrapperImpl from a bare host activity, then
 * builds the activity it asked to start. The test confirms the payment and checks what the backend
 * stored for it. The callback's result carries the payment id that leads to the stored token.
 */
package it.talvelix.feature.paymentsSDK

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import it.dralelia.paymentskit.PaymentDetail
import it.dralelia.paymentskit.R
import it.dralelia.paymentskit.domain.DraleliaPaymentTicket
import it.dralelia.paymentskit.domain.DraleliaTicketType
import it.dralelia.paymentskit.ui.PaymentsActivity
import it.talvelix.DraleLiaNew
import it.talvelix.activities_home.AppRule
import it.talvelix.ui.view.payments.signInWithCard
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payments kit's panel as the trains purchase opens it: the ticket, the user's card, pay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class)
class PaymentsPanelTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun signIn() {
        // The user gets a card before each test; card_1 is the source asserted at the end.
        backend.signInWithCard("tok-panel")
    }

    @Test
    fun theTicketIsPaidFromThePanelWithTheSelectedCard() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This stays null until the success callback runs, and that is what the poll waits for.
        var paid: Result<PaymentDetail?>? = null
        val ticket = DraleliaPaymentTicket("Milano - Roma", "Frecciarossa", 4990, "EUR", DraleliaTicketType.TRIPO)
        PaymentsPanelWrapperImpl().openPaymentsPanel(host, ticket, { paid = it }, {})

        // Robolectric records started activities instead of launching them, so the panel is built
        // from the intent the wrapper issued.
        val panel = Robolectric.buildActivity(PaymentsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor("the ticket") { panel.findViewById<TextView>(R.id.tv_ticket_name)?.text == "Milano - Roma" }
        panel.findViewById<View>(R.id.button_confirm).performClick()

        waitFor("the payment") { paid != null }
        // getOrThrow rethrows a failed payment here, a null detail fails the double bang, and
        // single demands exactly one token for that payment id.
        val stored = backend.find("secure_tokens", "payment_id", paid!!.getOrThrow()!!.paymentId).single()
        assertEquals("CREDIT_CARD", stored.get("payment_provider").asString)
        assertEquals("card_1", stored.get("payment_source_id").asString)
    }
}
