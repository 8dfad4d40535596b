/*
 * Plans a goods delivery on DeliveryActivity after signing in. Each stage row opens
 * SelectAddressActivity for a result, and the test feeds an EAAddress back by hand. Once both
 * addresses are set, the screen asks the backend for an estimate, shows a maximum cost and enables
 * the call button, whose tap adds an EXPRESS request to the backend. A departure outside the
 * served area instead gets a hint and keeps the call button disabled. Estimates are counted from
 * the backend's request log.
 */
package it.talvelix.activities_delivery

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.signIn
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.components.WTButtonView
import it.talvelix.models.EAAddress
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.util.MapsProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A goods delivery planned on its screen: departure and destination from the address search, then the call. */
@RunWith(RobolectricTestRunner::class)
class DeliveryTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend
    private lateinit var screen: DeliveryActivity

    @Before
    fun start() {
        signIn(backend)
        // The screen is built only after sign-in, so its calls are made for that user.
        screen = Robolectric.buildActivity(DeliveryActivity::class.java, DeliveryActivity.getIntent(ApplicationProvider.getApplicationContext())).setup().get()
    }

    /** Taps the stage's row and hands back the address the search screen it opens would choose. */
    private fun choose(stage: Int, text: String, lat: Double, lng: Double) {
        // Stage 0 is the departure and stage 1 the destination.
        screen.findViewById<ViewGroup>(R.id.stages).getChildAt(stage).performClick()
        val search = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectAddressActivity::class.java.name, search.intent.component?.className)
        val address = EAAddress(text, MapsProxy.newLatLng(lat, lng))
        // Delivers the result the search screen would return: RESULT_OK with the address under
        // "extra_param1".
        shadowOf(screen).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("extra_param1", address))
        waitFor("the stage") { screen.findViewById<ViewGroup>(R.id.stages).getChildAt(stage) != null }
    }

    /**
     * Counts logged requests ending in the estimate path, so a test can wait for at least one
     * estimate.
     */
    private fun estimates() = backend.log.count { it.endsWith("/datasrv/v5/requests/estimate") }

    @Test
    fun aDeliveryBetweenTheChosenAddressesIsEstimatedAndRequested() {
        choose(0, "Piazza Mazzini, 02100 Rieti RI, Italia", 42.4082, 12.8593)
        choose(1, "Via Roma 10, 02100 Rieti RI, Italia", 42.4035, 12.8600)
        val call = screen.findViewById<WTButtonView>(R.id.call_now_button)
        // Waits for both the enabled button and a non-empty maximum cost, which appear only after
        // an estimate.
        waitFor("the estimate") { call.isEnabled && screen.findViewById<TextView>(R.id.delivery_max_cost).text.isNotEmpty() }
        // a finger on the payment's words reaches its row, which opens the payment methods
        var row: android.view.View = screen.findViewById(R.id.delivery_txt_payment)
        // Climbs to the nearest clickable ancestor, which is the row that a tap on the text would
        // reach.
        while (!row.isClickable) row = row.parent as android.view.View
        row.performClick()
        assertEquals(it.talvelix.ui.view.payments.PaymentsListActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component?.className)
        // The count is taken before the tap, so the check needs exactly one new request whatever
        // the collection held before.
        val before = backend.collection("requests").size
        call.performClick()
        waitFor("the request") { backend.collection("requests").size == before + 1 }
        val request = backend.collection("requests").last()
        assertEquals("EXPRESS", request.getAsJsonObject("goods_delivery").get("type").asString)
    }

    @Test
    fun aDepartureNoFleetServesIsFlaggedAndCannotBeCalled() {
        choose(0, "Piazza Maggiore, 40124 Bologna BO, Italia", 44.4938, 11.3430)
        // The hint is checked only after at least one estimate has been requested for this
        // departure.
        waitFor("the estimate") { estimates() >= 1 }
        val hint = screen.findViewById<TextView>(R.id.delivery_estimate_hint)
        waitFor("the hint") { hint.text.toString() == screen.getString(R.string.delivery_dialog_avoid_area_message_short) }
        // With no destination set, the call button stays disabled for a departure the fleet does
        // not serve.
        assertFalse(screen.findViewById<WTButtonView>(R.id.call_now_button).isEnabled)
    }
}
