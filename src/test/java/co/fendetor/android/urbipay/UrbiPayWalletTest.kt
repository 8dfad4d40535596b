package co.fendetor.android.urbipay

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.quaderio.android.core.network.UrbiAppWrapper
import com.quaderio.android.model.urbipay.UrbiPayPaymentMode
import com.quaderio.android.model.v3enum.PaymentModeProvider
import com.stripe.android.view.CardMultilineWidget
import it.talvelix.activities_home.AppRule
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.signup.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** UrbiPay as the README's example app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UrbiPayWalletTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    /** The wallet the activity opened, and its list of payment modes. */
    private fun walletFrom(activity: Activity): () -> RecyclerView {
        val wallet = Robolectric.buildActivity(UrbiPaySupportActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        return { wallet.supportFragmentManager.fragments.filterIsInstance<UrbiPayListPaymentDialogueFragment>().single().requireView().findViewById(R.id.recyclePayment) }
    }

    private fun RecyclerView.row(text: String) = (0 until childCount).map(::getChildAt).firstOrNull { v -> texts(v).any { text in it } }

    /** Adds the card 4242 on the list as the user does, and verifies it for payments off-session (a Stripe SetupIntent). */
    private fun addAndVerifyCard(list: () -> RecyclerView) {
        // a person types the card once the list has loaded (its spinner gone): a card saved while it loads is lost, as the
        // loading list's state takes no new card (the reducer refuses AddNewCardAction there and the store stops)
        waitFor("the wallet loaded") {
            list().findViewById<View>(R.id.addCardIcon)?.height ?: 0 > 0 && !(list().parent as View).findViewById<View>(R.id.progress_bar_list_card).isShown
        }
        Stripe.StandIn.authorised = true
        list().findViewById<View>(R.id.addCardIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        form.findViewById<CardMultilineWidget>(R.id.credit_card_form)!!.apply { setCardNumber("4242424242424242"); setExpiryDate(12, 2040); setCvcCode("123") }
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // the wait moves the app's clock as time passes, as this test's waits did before the tests shared one waitFor (without, it timed out at times)
        waitFor("the card on the wallet") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list().row("4242")?.height ?: 0 > 0 }

        // a card not yet set up is verified first: tapping it asks to
        list().row("4242")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the card set up") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); backend.collection("payment_modes").single().has("setupId") }
    }

    @Test
    fun aCardAddedOnTheWalletIsVerifiedAndKeptByTheBackend() {
        val example = Robolectric.buildActivity(UrbiPayExample::class.java).setup().get()
        waitFor("the wallet") { example.isFinishing }
        addAndVerifyCard(walletFrom(example))

        // the backend keeps it: the wallet the app opens again lists it from the user's configuration
        UrbiPay.showUrbiPayListPayment(example, arrayListOf(PaymentModeProvider.stripe))
        val again = walletFrom(example)
        waitFor("the card listed again") { again().row("4242")?.height ?: 0 > 0 }
    }

    @Test
    fun aShopOrderIsPaidWithTheCardPickedOnThePaymentSheet() {
        val example = Robolectric.buildActivity(UrbiPayExample.Pay::class.java).setup().get()
        waitFor("the payment sheet") { example.isFinishing }
        val support = Robolectric.buildActivity(UrbiPaySupportActivity::class.java, shadowOf(example).nextStartedActivity).setup().get()
        val sheet = support.supportFragmentManager.fragments.filterIsInstance<UrbiPayDialogueFragment>().single().requireView()
        waitFor("the payment row") { sheet.findViewById<View>(R.id.paymentSelect).height > 0 }
        sheet.findViewById<View>(R.id.paymentSelect).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = { support.supportFragmentManager.fragments.filterIsInstance<UrbiPayListPaymentDialogueFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclePayment) }
        addAndVerifyCard(list)

        // the verified card, with the expiry Stripe keeps, is valid: tapping it picks it for the order
        waitFor("the card verified on the list") { (list().adapter as UrbiPaymentAdapter).items.single().setupId != null && !list().isLayoutRequested }
        list().row("4242")!!.performClick()
        waitFor("the card on the sheet") { texts(sheet).any { "4242" in it } }

        Stripe.StandIn.confirmedStatus = StripeIntent.Status.Succeeded
        val purchase = sheet.findViewById<TextView>(R.id.purchaseButton)
        // the purchase button reads its word across the sheet (it was wordless and 8dp wide)
        assertEquals("Paga", purchase.text.toString())
        assertEquals((purchase.parent as View).width, purchase.width)
        purchase.performClick()
        // the sheet closes half a second after the payment
        waitFor("the sheet closed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); support.isFinishing }
        val order = backend.collection("shop_orders").last()
        assertEquals("processed_ok", order.get("status").asString)
        assertEquals("Order ${order.get("id")} paid with ****4242", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCardWhoseBrandHasTwoWordsStaysSavedOnTheDevice() {
        val example = Robolectric.buildActivity(UrbiPayExample::class.java).setup().get()
        waitFor("the wallet") { example.isFinishing }
        // the wallet keeps the cards added on the device, an American Express one under its brand's name
        val cards = UrbiAppWrapper.entryPoint()!!.urbiPaymentModeServicesImpl()
        cards.addUrbiPaymentMode(UrbiPayPaymentMode("pm_amex", "0005", true, "American Express", "pm_amex", 12, 2040, last4 = "0005", provider = "stripe"))
        assertEquals("American Express", cards.getSelectedUrbiPaymentMode().second?.brand)
    }
}
