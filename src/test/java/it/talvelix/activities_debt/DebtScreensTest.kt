/*
 * Covers two screens that pay what a ride left unpaid: DebtActivity, built from the backend's
 * first debt, and SettlePaymentActivity, opened for a ride stored with state PAYMENT_FAILED. Both
 * pick a card ending in 4242 from the payments list, then tap next. The answer of
 * Stripe.StandIn.confirmedStatus, set just before the tap, decides between a success dialog or
 * closed screen and an error snackbar. The backend's debts and payment_intents collections and
 * Stripe.StandIn.confirmed show what was recorded and confirmed.
 */
package it.talvelix.activities_debt

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_tariffalibera.SettlePaymentActivity
import it.talvelix.models.EARequest
import it.talvelix.models.EARequests
import it.talvelix.ui.view.payments.pickOnPaymentsList
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.payments.signInWithCard
import it.talvelix.ui.view.signup.snackbar
import it.talvelix.ui.view.payments.tapDialogButton
import it.talvelix.ui.view.signup.waitFor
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Paying what a ride left unpaid: a debt (from its notification) and a ride whose payment failed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class)
class DebtScreensTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun signIn() {
        // Each test starts signed in with a card, under the token "tok-debt", which
        // pickOnPaymentsList later selects by its last digits.
        backend.signInWithCard("tok-debt")
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aDebtIsPaidWithTheCardChosenOnTheList() {
        // The first debt record is turned into a DebtModel through a JSONObject copy; the !! fails
        // the test if fromJson returns null.
        val debt = DebtModel.fromJson(JSONObject(backend.collection("debts").first().toString()))!!
        val screen = Robolectric.buildActivity(DebtActivity::class.java, Intent(app, DebtActivity::class.java).putExtra("ARG_DEBT_DATA", debt)).setup().get()
        // The regex accepts either decimal separator, so 12.50 and 12,50 both match whatever the
        // locale.
        assertTrue(Regex("12[.,]50").containsMatchIn(screen.findViewById<TextView>(R.id.paymentAmount).text))
        // Heights above zero show that the amount, the method row and the button were laid out,
        // not just present.
        assertTrue(screen.findViewById<View>(R.id.paymentAmount).height > 0 && screen.findViewById<View>(R.id.paymentMethodContainer).height > 0 && screen.findViewById<View>(R.id.nextButton).height > 0)
        // Next stays disabled until a payment method is picked.
        assertFalse(screen.findViewById<View>(R.id.nextButton).isEnabled)

        screen.findViewById<View>(R.id.paymentMethodContainer).performClick()
        screen.pickOnPaymentsList("4242")
        assertTrue(screen.findViewById<View>(R.id.nextButton).isEnabled)
        // the card's issuer accepts: Stripe's answer comes back to the screen that confirmed the payment
        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
        screen.findViewById<View>(R.id.nextButton).performClick()

        waitFor("the success") { shownDialogTexts().contains(screen.getString(R.string.debt_payment_success_title)) }
        tapDialogButton()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The paid debt records the card as its payment type.
        assertEquals("CREDIT_CARD", backend.collection("debts").first().get("payment_type").asString)
    }

    /** A ride whose card payment failed, as the rides list keeps it. */
    private fun failedRide(): String {
        // The ride is built with an id, an external id, the failed state, and a cost of 18.4 EUR.
        val ride = JsonObject().apply {
            addProperty("_id", "r-failed"); addProperty("external_id", "TX-77"); addProperty("state", "PAYMENT_FAILED")
            addProperty("cost", 18.4); addProperty("currency", "EUR")
        }
        backend.collection("requests").add(ride)
        // The ride goes both into the backend and into the EARequests singleton; the screen
        // receives only its id.
        EARequests.getInstance().putRequest(EARequest(JSONObject(ride.toString()), null))
        return "r-failed"
    }

    /** The ride's payment confirmed again with its card; Stripe answers [answer] (unpaid unless given). */
    private fun settleScreen(answer: StripeIntent.Status? = null): SettlePaymentActivity {
        val intent = Intent(app, SettlePaymentActivity::class.java).putExtra("ARG_REQUEST_ID", failedRide())
        val screen = Robolectric.buildActivity(SettlePaymentActivity::class.java, intent).setup().get()
        // The ride's name must contain the external id "TX-77" before anything is tapped.
        waitFor("the ride") { screen.findViewById<TextView>(R.id.rideName).text.contains("TX-77") }
        // The same laid-out check as on the debt screen, for the ride name, the method row and the
        // button.
        assertTrue(screen.findViewById<View>(R.id.rideName).height > 0 && screen.findViewById<View>(R.id.paymentMethodContainer).height > 0 && screen.findViewById<View>(R.id.nextButton).height > 0)
        screen.findViewById<View>(R.id.paymentMethodContainer).performClick()
        screen.pickOnPaymentsList("4242")
        // Set right before the tap that starts confirmation. With the default null, no Succeeded
        // status is given, which the refusal test relies on.
        Stripe.StandIn.confirmedStatus = answer
        screen.findViewById<View>(R.id.nextButton).performClick()
        return screen
    }

    @Test
    fun aFailedRidePaymentIsSettledAgainAndTheScreenCloses() {
        val screen = settleScreen(StripeIntent.Status.Succeeded)
        waitFor("the screen to close") { screen.isFinishing }
        // The backend's single payment intent for "r-failed" has the client secret that was
        // confirmed, and single() on the confirmed list shows exactly one confirmation.
        assertEquals(backend.find("payment_intents", "ref", "r-failed").single().get("client_secret").asString, Stripe.StandIn.confirmed.single())
    }

    @Test
    fun aCardStripeRefusesLeavesTheRideUnsettledWithTheError() {
        val screen = settleScreen()
        // A refusal shows the generic error title in a snackbar; the screen stays open and next is
        // disabled again.
        waitFor("the error") { screen.snackbar() == screen.getString(R.string.generic_error_title) }
        assertFalse(screen.isFinishing)
        assertFalse(screen.findViewById<View>(R.id.nextButton).isEnabled)
    }
}
