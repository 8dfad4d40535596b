/*
 * Drives the payment screens under Robolectric as the signed-in seed user and checks what they
 * show and what the backend keeps afterwards. signIn returns the user's record from the backend. A
 * test can add payment data to that record before a screen is built, and the screen then shows it.
 * Saves made by the screens appear in the same record, so the tests read the results back from it.
 * The intent a screen starts for a result is only recorded, so a test builds the next screen from
 * that intent and hands its result back with receiveResult. @After puts back
 * EAPayments.availableMethods, a global that one test sets directly.
 */
package it.talvelix.ui.view.payments

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.stripe.android.Stripe
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.models.AvailablePaymentMethods
import it.talvelix.models.EAPayments
import it.talvelix.models.EAUser
import it.talvelix.ui.view.components.CustomEditText
import it.talvelix.ui.view.signup.waitFor
import org.json.JSONObject
import org.junit.After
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
import org.robolectric.shadows.ShadowPopupMenu

/** The payment screens as the app starts them, signed in as the seed user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class)
class PaymentScreensTest {

    @get:Rule
    val rule = AppRule()
    /**
     * This is a getter rather than a stored value, so nothing reads rule.backend while the test
     * instance is being constructed.
     */
    private val backend get() = rule.backend
    /**
     * The seed user's record, set before every test. Tests add payment accounts to it and read the
     * backend's saves back from it.
     */
    private lateinit var user: JsonObject

    @Before
    fun signIn() {
        user = backend.signIn("tok-payments")
    }

    @After
    fun stop() {
        // EAPayments.availableMethods outlives a test, so the value one test sets is replaced with
        // a freshly built AvailablePaymentMethods before the next test.
        EAPayments.availableMethods = AvailablePaymentMethods()
    }

    /**
     * Builds the activity with no intent and takes it through setup(), to resumed and visible,
     * before returning it.
     */
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    @Test
    fun theListShowsTheCardsTheBackendKeepsForTheUser() {
        // A Stripe card in the shape the backend keeps. The list is expected to join its
        // description and last digits as "visa 4242".
        val card = JsonObject().apply {
            addProperty("id", "c1"); addProperty("card_id", "card_1"); addProperty("card", "4242"); addProperty("description", "visa")
            add("p_profile_id", JsonArray())
        }
        // The card is set on the record before the list is built, so the list finds it when it
        // loads.
        user.add("payment_account", JsonObject().apply {
            add("stripe", JsonObject().apply { add("credit_cards", JsonArray().apply { add(card) }) })
        })

        val list = start(PaymentsListActivity::class.java)
        val rows = list.requireViewById<ViewGroup>(R.id.payment_methods_list)
        waitFor("the card row") { texts(rows).any { it.contains("visa 4242") } }
    }

    @Test
    fun aSubscriberCardIsARowOfTheListThatLeavesRoomForTheOthers() {
        // the payment methods the backend offers where the user is, as the home reads them (GetLocationHandler)
        EAPayments.availableMethods = AvailablePaymentMethods.fromJson(JSONObject(backend.collection("location_config").first().get("payments").toString()))
        // Only a subscriber account, with no Stripe cards. Its name is the text the row is looked
        // up by.
        user.add("payment_account", JsonObject().apply {
            add("subscriber_tt", JsonObject().apply { addProperty("subscriber_id", "TT100234"); addProperty("name", "Tassisti Torinesi") })
        })

        val list = start(PaymentsListActivity::class.java)
        val rows = list.requireViewById<RecyclerView>(R.id.payment_methods_list)
        // The texts must include the name as a whole element, not as a substring.
        val row = { (0 until rows.childCount).map(rows::getChildAt).firstOrNull { v -> texts(v).contains("Tassisti Torinesi") } }
        waitFor("the subscriber card row") { row() != null }
        // a row of its own height: the rows after it (the wallet, pay on board) stay in sight
        assertTrue(row()!!.height in 1 until rows.height / 2)
        // Its bottom edge is inside the list, so the row neither fills nor overflows it.
        assertTrue(row()!!.bottom < rows.height)
    }

    @Test
    fun aBadVoucherShowsTheErrorAndAGoodOneAddsCredit() {
        val voucher = start(VoucherActivity::class.java)
        val code = voucher.requireViewById<CustomEditText>(R.id.voucher_code)
        // The view behind binding.addToAccount is the add button.
        val add = voucher.binding.addToAccount.root

        code.setText("NOPE")
        add.performClick()
        waitFor("the error") { shownDialogTexts().any { it.contains("voucher not found") } }
        // its OK button closes it
        val error = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val ok = error.findViewById<android.widget.TextView>(R.id.confirm_tv)
        assertEquals(voucher.getString(R.string.ok), ok.text.toString())
        assertTrue(ok.isShown)
        ok.performClick()
        // The click dismisses it at once, with no polling.
        assertTrue(!error.isShowing)

        // the keyboard's Done sends it too (the button takes one tap a second)
        code.setText("BENVENUTO5")
        code.editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The credit is checked in two places: first in the backend's wallet.user_credit, then in
        // the screen's binding.
        waitFor("the credit") { user.getAsJsonObject("wallet")?.get("user_credit")?.asDouble == 5.0 }
        waitFor("the credit on screen") { voucher.binding.credit == 5.0 }
        // A successful voucher empties the code field.
        assertEquals("", code.getText())
        // the dialog telling of it closes by its button
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Ho capito", dialog.findViewById<TextView>(R.id.neutral_button).text.toString())
        // tapDialogButton taps neutral_button on the latest dialog, which is the same dialog
        // checked just above.
        tapDialogButton()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aCardAddedFromTheListIsTheOneChosen() {
        val list = start(PaymentsListActivity::class.java)
        val rows = list.requireViewById<RecyclerView>(R.id.payment_methods_list)
        val add = { (0 until rows.childCount).map(rows::getChildAt).firstOrNull { list.getString(R.string.add_credit_card) in texts(it) } }
        waitFor("the add-card row") { add()?.height ?: 0 > 0 }
        add()!!.performClick()
        // The list starts the card screen for a result. The intent is only recorded, so the test
        // builds CreditCardActivity from it.
        val asked = shadowOf(list).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(CreditCardActivity::class.java, asked.intent).setup().get()
        // Stripe.StandIn.authorised is set before the card is entered, because this test expects
        // the card to be saved.
        Stripe.StandIn.authorised = true
        screen.requireViewById<com.stripe.android.view.CardInputWidget>(R.id.stripe_widget).apply {
            setCardNumber("4242424242424242"); setExpiryDate(12, 2040); setCvcCode("123"); setPostalCode("10121")
        }
        screen.requireViewById<CustomEditText>(R.id.card_holder_name).setText("Giulia Ferrari")
        // Runs the work the widget posted, so the screen has handled the entered fields before the
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        screen.confirmButton.performClick()
        // The card screen finishing is the sign that the save went through.
        waitFor("the card saved") { screen.isFinishing }

        // Without this, the list never learns of the new card.
        shadowOf(list).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The new card is the last entry in credit_cards. Its id, not its card_id, is what
        // selectedPaymentCardId must match.
        val card = user.getAsJsonObject("payment_account").getAsJsonObject("stripe").getAsJsonArray("credit_cards").last().asJsonObject
        waitFor("the new card chosen") { EAUser.getInstance().selectedPaymentCardId == card.get("id").asString }
        // and ticked on the list
        val ticks = { (0 until rows.childCount).map(rows::getChildAt).filter { texts(it).any { t -> "4242" in t } }.map { it.findViewById<android.widget.ImageView>(R.id.icon_tick) } }
        // A tick counts only if it is shown and has a drawable, since the view can exist on every
        // row.
        waitFor("the card ticked") { ticks().any { it.isShown && it.drawable != null } }
    }

    @Test
    fun aCardTheStripeStandInRefusesShowsTheErrorAndIsNotSaved() {
        val screen = start(CreditCardActivity::class.java)
        screen.requireViewById<CustomEditText>(R.id.card_holder_name).setText("Giulia Ferrari")
        screen.requireViewById<com.stripe.android.view.CardInputWidget>(R.id.stripe_widget).apply {
            setCardNumber("4000000000000002"); setExpiryDate(12, 2040); setCvcCode("123"); setPostalCode("10121")
        }
        shadowOf(Looper.getMainLooper()).idle()
        val save = screen.confirmButton
        // With the holder name and a full card entered, the button is enabled before the click.
        assertTrue(save.isEnabled)

        save.performClick()
        // Stripe's refusal is not the backend's: the screen shows its generic error
        waitFor("the error") { shownDialogTexts().contains(screen.getString(R.string.unknown_error)) }
        // No logged request mentions /v3/users/cards, so the refused card never reached the
        // backend.
        assertTrue(backend.log.none { it.contains("/v3/users/cards") })
    }

    @Test
    fun theSeededCardIsDeletedFromItsRowsMenu() {
        val list = start(PaymentsListActivity::class.java)
        val rows = list.requireViewById<RecyclerView>(R.id.payment_methods_list)
        // a row shows the card's name (a row reused for another method keeps it, hidden)
        val card = { (0 until rows.childCount).map(rows::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.text)?.run { isShown && text.toString() == "Visa 4242" } == true } }
        waitFor("the card's row") { card()?.height ?: 0 > 0 }
        // The delete view on the row opens a popup menu. The menu's item with the same id is then
        // run, and the confirm dialog's positive button is pressed.
        card()!!.findViewById<View>(R.id.method_delete).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.method_delete, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // The list must still have rows, so an empty list that has not yet been rebuilt does not
        // pass.
        waitFor("the card gone from the list") { card() == null && rows.childCount > 0 }
        // The backend's record ends with no Stripe cards, so the deletion reached the backend as
        // well as the screen.
        assertEquals(0, user.getAsJsonObject("payment_account").getAsJsonObject("stripe").getAsJsonArray("credit_cards").size())
    }
}
