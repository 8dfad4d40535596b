/*
 * Robolectric tests for two screens: the earn-credits screen, run against a backend started inside
 * the test, and the price detail screen, built from an intent that carries a PriceDetail and needs
 * no backend. The referral test signs in, waits for the code to load, checks the boxes and label,
 * and then follows the invite click through the share chooser and the started service to the
 * backend's user record. EASession, EAUser and the Backend.SETTING system property are shared
 * across tests, so the finally block clears them whether the asserts pass or fail.
 */
package it.talvelix.ui.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import it.talvelix.R
import it.talvelix.backend.Backend
import it.talvelix.data.model.PriceDetail
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.services.SetFriendInvitedService
import it.talvelix.ui.view.components.ListItemWithIcon
import it.talvelix.ui.view.components.TicketBox
import it.talvelix.ui.view.components.TicketLabel
import it.talvelix.ui.view.pricedetail.PriceDetailActivity
import it.talvelix.ui.view.signup.click
import it.talvelix.ui.view.signup.signInAs
import it.talvelix.ui.view.signup.waitFor
import java.math.BigDecimal
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The referral screen (earn credits) of the signed-in user and the price detail of a ride. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreditsAndPriceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun earnCreditsShowsTheReferralAndSharesItsMessage() {
        val backend = Backend.startForApp()
        try {
            // The code GIUFER and the counts asserted below are what the backend holds for this
            // user id.
            signInAs(backend, "5f1a2b3c4d5e6f7a8b9c0d1e")
            val activity = Robolectric.buildActivity(EarnsCreditsActivity::class.java).setup().get()
            val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
            // The referral loads after setup, so the boxes are read only once code_tv shows it.
            waitFor("the referral") { text(R.id.code_tv) == "GIUFER" }

            // two users signed up with the code, one of them has ridden: 5 euros credited
            val boxes = activity.findViewById<LinearLayout>(R.id.linearLayout)
            // Each child of linearLayout is cast to TicketBox, so any other kind of child would
            // throw here.
            val values = (0 until boxes.childCount).map { (boxes.getChildAt(it) as TicketBox).binding.valueTv.text.toString() }
            assertEquals(listOf("2", "1"), values.take(2))
            // The third box holds money, and the regex takes either decimal separator because that
            // depends on the locale.
            assertTrue(values[2], Regex("5[.,]00").containsMatchIn(values[2]))
            assertEquals("Your friend gets 5 euros", activity.findViewById<TicketLabel>(R.id.label_top).binding.labelTv.text.toString())

            activity.click(R.id.invite_button)
            // The started activity is a chooser, and the share intent sits in its EXTRA_INTENT; !!
            // fails the test if it is absent.
            val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("Sign up with my code GIUFER", share.getStringExtra(Intent.EXTRA_TEXT))
            // Robolectric records the started service without running it, so the test runs it
            // itself below.
            val invited = shadowOf(activity.application).nextStartedService
            assertEquals(SetFriendInvitedService::class.java.name, invited.component?.className)
            // the service, run as Android runs it, tells the backend; the user it answers has shared the invite
            Robolectric.buildService(SetFriendInvitedService::class.java, invited).create().startCommand(0, 1)
            waitFor("the invite shared") { EAUser.getInstance().hasInvitedFriend() }
            // single() fails unless exactly one stored user has the signed-in id.
            assertTrue(backend.collection("users").single { it.get("_id").asString == EAUser.getInstance().id }.get("has_invited_friend").asBoolean)
        } finally {
            backend.close()
            System.clearProperty(Backend.SETTING)
            EASession.getInstance().reset()
            EAUser.getInstance().reset()
        }
    }

    /**
     * Builds the detail with a fixed 2.00 "Benvenuto" discount and a total of taximeter minus
     * 2.00, so "18.40" gives the 16.40€ checked below.
     */
    private fun priceDetail(taximeter: String, estimated: String, tariffaLibera: Boolean = false): PriceDetailActivity {
        val detail = PriceDetail(BigDecimal(taximeter), BigDecimal(estimated), BigDecimal("2.00"), "Benvenuto", BigDecimal(taximeter) - BigDecimal("2.00"),
            Currency.getInstance("EUR"), PriceDetail.PaymentMethod("Visa 4242", R.drawable.ic_taxi), tariffaLibera)
        val intent = Intent(context, PriceDetailActivity::class.java) // as Navigator.goToPriceDetail fills it
            .putExtra(PriceDetailActivity.ARG_PRICE_DETAIL, detail).putExtra(PriceDetailActivity.FULL_COST, 20.0)
        return Robolectric.buildActivity(PriceDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the state a ListItemWithIcon shows, not its child views.
     */
    private fun PriceDetailActivity.item(id: Int) = findViewById<ListItemWithIcon>(id).state

    @Test
    fun thePriceDetailSelectsTheTaximeterWhenItIsBelowTheEstimate() {
        // 18.40 is below the 20.00 estimate, so the taximeter row should be the checked one.
        val activity = priceDetail("18.40", "20.00")
        assertTrue(activity.item(R.id.itemTassametro).isChecked)
        assertEquals("18.40€", activity.item(R.id.itemTassametro).price)
        assertEquals(context.getString(R.string.price_detail_tassametro_description_less), activity.item(R.id.itemTassametro).description)
        assertFalse(activity.item(R.id.item_max_price).isChecked)
        assertEquals("20.00€", activity.item(R.id.item_max_price).price)
        // isShown is true only if the view and all its ancestors are visible.
        assertTrue(activity.findViewById<View>(R.id.itemDiscount).isShown)
        assertEquals("Benvenuto|2.00€", activity.item(R.id.itemDiscount).let { "${it.description}|${it.price}" })
        assertEquals("16.40€", activity.item(R.id.itemTotal).price)
        assertEquals("Visa 4242", activity.item(R.id.itemPaymentMethod).title)
    }

    @Test
    fun aboveTheEstimateTheMaxPriceIsSelectedAndAFreeTariffHasNone() {
        // 23.10 is above the 20.00 estimate, so the selection moves to the max price.
        val above = priceDetail("23.10", "20.00")
        assertFalse(above.item(R.id.itemTassametro).isChecked)
        assertTrue(above.item(R.id.item_max_price).isChecked)

        // With the free tariff the same prices keep the taximeter checked, and the max price row
        // is not shown at all.
        val free = priceDetail("23.10", "20.00", tariffaLibera = true)
        assertTrue(free.item(R.id.itemTassametro).isChecked)
        assertFalse(free.findViewById<View>(R.id.item_max_price).isShown)
    }
}
