/*
 * Tests two screens under the DraleLiaNew application: the on-ride charge-type choice and the VDC
 * Pay description. The choice screen looks the ride up in the EARequests singleton by the id in
 * its intent and marks the charge type it was given. On back it returns the type picked as a
 * result extra. Koin is stopped after each test so the next test can start it again.
 */
package it.talvelix.activities_tariffalibera

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.activities_multitappa.ChargeType
import it.talvelix.activities_vdc_pay.VDCPayDescriptionActivity
import it.talvelix.models.EARequest
import it.talvelix.models.EARequests
import it.talvelix.ui.view.components.ListItemWithIcon
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** How a free-fare ride is charged, changed on the ride (chosen when booking: BookRideTest), and the VDC Pay description. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class)
class FareScreensTest {

    @After
    fun stop() {
        // stopKoin clears the global Koin context, so the next test's application can start a
        // fresh one.
        stopKoin()
    }

    /**
     * The charge type that the screen put in its result intent under CHARGE_TYPE_RESULT.
     */
    private fun chosen(screen: Activity) = shadowOf(screen).resultIntent.getSerializableExtra("CHARGE_TYPE_RESULT")

    @Test
    fun onTheRideTheOldChoiceIsMarkedAndTheNewOneReturnedOnBack() {
        // The request must be in the singleton before the screen is built, because the screen
        // finds the ride by REQUEST_ID_ARG.
        EARequests.getInstance().putRequest(EARequest(JSONObject("""{"_id": "r-free", "state": "ACCEPTED"}"""), null))
        val intent = Intent(RuntimeEnvironment.getApplication(), TariffaLiberaPaymentModeSelection2Activity::class.java)
            .putExtra("REQUEST_ID_ARG", "r-free").putExtra("CHARGE_TYPE_ARG", ChargeType.CONFIRM_PAYMENT)
        val screen = Robolectric.buildActivity(TariffaLiberaPaymentModeSelection2Activity::class.java, intent).setup().get()
        val direct = screen.findViewById<ListItemWithIcon>(R.id.direct)
        val confirm = screen.findViewById<ListItemWithIcon>(R.id.confirm)
        // The starting mark comes from CHARGE_TYPE_ARG: CONFIRM_PAYMENT checks the confirm item.
        assertTrue(confirm.state.isChecked)

        // Clicking direct moves the check, so only one item is checked at a time.
        direct.performClick()
        assertTrue(direct.state.isChecked)
        assertFalse(confirm.state.isChecked)
        // Back alone sets RESULT_OK and the chosen type; no separate confirm is needed.
        @Suppress("DEPRECATION") screen.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(ChargeType.DIRECT_PAYMENT, chosen(screen))
    }

    @Test
    fun theVdcPayDescriptionShowsItsPoints() {
        val vdc = Robolectric.buildActivity(VDCPayDescriptionActivity::class.java).setup().get()
        // point2 shows description string 3, so the view ids and the string ids do not line up one
        // to one.
        assertEquals(vdc.getString(R.string.vdc_pay_description_3), vdc.findViewById<TextView>(R.id.point2).text.toString())
        assertEquals(vdc.getString(R.string.vdc_pay_description_1), vdc.findViewById<TextView>(R.id.header).text.toString())
    }
}
