/*
 * Robolectric tests for adding payment methods on the PayPal, Satispay, Bancomat Pay and
 * subscriber card screens, each against the backend that AppRule provides. Before each test,
 * backend.signIn gives the user record, and the tests read it after the screens act, expecting it
 * to hold what the screens stored. The subscriber test replaces the shared
 * EAPayments.availableMethods with the backend's location payments, and the @After step puts back
 * an empty AvailablePaymentMethods so later tests start without them. Screens are started with
 * their default intent, except where the test forwards the intent that the payments list started.
 */
package it.talvelix.ui.view.payments

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.startup.InitializationProvider
import com.google.gson.JsonObject
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.models.EAUser
import it.talvelix.models.enums.PaymentMethodTypeEnum
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.models.AvailablePaymentMethods
import it.talvelix.models.EAPayments
import it.talvelix.ui.view.signup.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Adding PayPal, Satispay, Bancomat Pay and a subscriber card on the screens the payments list opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class)
class PaymentMethodScreensTest {

    @get:Rule
    val rule = AppRule()
    /**
     * A getter, so each use reads whatever backend the rule holds at that moment.
     */
    private val backend get() = rule.backend
    private lateinit var user: JsonObject

    @Before
    fun signIn() {
        user = backend.signIn("tok-methods")
    }

    @After
    fun stop() {
        EAPayments.availableMethods = AvailablePaymentMethods()
    }

    /**
     * setup() takes the activity through create, start and resume before returning it.
     */
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()

    @Test
    fun payPalTakesTheBackendsTokenToBraintreeWhichCannotBeReachedHere() {
        // as the app starts, Android creates androidx.startup's provider the manifest declares, which starts WorkManager (Robolectric creates none)
        val app = RuntimeEnvironment.getApplication()
        // Reads the provider that the manifest declares; single() fails unless exactly one matches
        // InitializationProvider.
        val startup = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.single { it.name == InitializationProvider::class.java.name }
        // runCatching lets the test go on even if creating the provider throws.
        runCatching { Robolectric.buildContentProvider(InitializationProvider::class.java).create(startup) }
        val paypal = start(PaypalActivity::class.java)
        // The flow ends in the generic error dialog because Braintree cannot be reached from the
        // test.
        waitFor("Braintree's refusal") { shownDialogTexts().contains(paypal.getString(R.string.generic_error_title)) }
        assertTrue(backend.log.any { it.contains("/v3/users/braintree/token") })
        // The failed flow must not leave a paypal entry in the user record.
        assertTrue(!user.toString().contains("\"paypal\""))
    }

    @Test
    fun satispayIsLinkedOnceTheUserAcceptsInTheSatispayApp() {
        // the Satispay app, installed on this device by the test
        val app = ComponentName("com.satispay.customer", "com.satispay.customer.Main")
        // Registers the activity with an ACTION_VIEW filter for the satispay scheme, so the
        // screen's intent resolves to it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("satispay") })
        }
        val screen = start(SatispayActivity::class.java)
        screen.type(R.id.number_et, "3471234567")
        screen.click(R.id.verify_number_tv)

        // peek leaves the request in place, and the next line takes it.
        waitFor("the Satispay app") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(screen).nextStartedActivityForResult
        val satispay = user.getAsJsonObject("payment_account").getAsJsonObject("satispay")
        // endsWith is used because the stored number may carry a prefix before the typed digits.
        assertTrue(satispay.get("phone_number").asString.endsWith("3471234567"))
        // The token that the screen puts in the launched URI must be the one stored on the user.
        assertEquals(satispay.get("pre_authorized_payments_token").asString, asked.intent.data!!.getQueryParameter("token"))

        // Marks the record as accepted before handing back the result, just as the Satispay app
        // would.
        satispay.addProperty("pre_authorization_status", "ACCEPTED")
        // Delivers the app's answer, RESULT_OK with code 200, to the waiting screen.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("code", 200))
        waitFor("the screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(PaymentMethodTypeEnum.SATISPAY, EAUser.getInstance().selectedPaymentMethod)
    }

    @Test
    fun bancomatPayIsLinkedToTheNumberTypedAndBecomesTheMethod() {
        // No outside app is involved here, so the screen closes by itself once the number is
        // verified.
        val screen = start(BancomatPayActivity::class.java)
        screen.type(R.id.number_et, "3471234567")
        screen.click(R.id.verify_number_tv)

        waitFor("the screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val linked = user.getAsJsonObject("payment_account").getAsJsonObject("bancomat_pay")
        assertTrue(linked.get("phone_number").asString.endsWith("3471234567"))
        assertEquals(PaymentMethodTypeEnum.BPAY, EAUser.getInstance().selectedPaymentMethod)
    }

    @Test
    fun aSubscriberCardIsAddedWithItsPasswordAndRefusedWithAWrongOne() {
        // the payment methods the backend offers where the user is, as the home reads them (GetLocationHandler)
        EAPayments.availableMethods = AvailablePaymentMethods.fromJson(JSONObject(backend.collection("location_config").first().get("payments").toString()))
        val list = start(PaymentsListActivity::class.java)
        val rows = list.requireViewById<RecyclerView>(R.id.payment_methods_list)
        // Finds the first laid-out row whose texts include the subscription label, or null.
        val row = { (0 until rows.childCount).map(rows::getChildAt).firstOrNull { list.getString(R.string.subscription_label) in texts(it) } }
        // Elvis binds before >, so a missing row counts as 0 and the wait goes on.
        waitFor("the subscriber card row") { row()?.height ?: 0 > 0 }
        row()!!.performClick()
        val opened = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(SubscriberTTActivity::class.java.name, opened.component!!.className)
        // Built from the intent that the list started, so any extras the list set are kept.
        val screen = Robolectric.buildActivity(SubscriberTTActivity::class.java, opened).setup().get()
        screen.type(R.id.subscription_code, "TT100234")
        screen.type(R.id.subscription_password, "sbaglio")
        // The button is enabled before any check, so the wrong password reaches the backend.
        assertTrue(screen.confirmButton.isEnabled && screen.findViewById<View>(R.id.subscription_password).height > 0)
        screen.confirmButton.performClick()
        waitFor("the refusal") { shownDialogTexts().any { it.contains("wrong password") } }
        // The refusal must store no subscriber_tt entry.
        assertTrue(!user.toString().contains("subscriber_tt"))

        screen.type(R.id.subscription_password, "tassista")
        Thread.sleep(1000) // the button takes one tap a second
        assertTrue(screen.confirmButton.isEnabled)
        screen.confirmButton.performClick()
        waitFor("the screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Once the right password is accepted, the card's name is stored on the user's payment
        // account.
        assertEquals("Tassisti Torinesi", user.getAsJsonObject("payment_account").getAsJsonObject("subscriber_tt").get("name").asString)
    }
}
