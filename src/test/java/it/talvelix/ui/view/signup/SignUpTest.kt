/*
 * Walks a new user through the whole sign-up from PreHomeActivity and checks both the screens and
 * the user record left in the backend. A second test starts SignupActivity at the billing address
 * step for an already signed-in seeded user. The first test records the word on each button it
 * presses and compares the list at the end, so a label that is blank or not translated fails it.
 * The Maas4Italy offer is its own activity started for result: the test builds it, skips it, and
 * passes its result back to the sign-up activity by hand.
 */
package it.talvelix.ui.view.signup

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import com.hbb20.CountryCodePicker
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.HomeActivity
import it.talvelix.activities_home.textView
import it.talvelix.feature.maas4italy.ui.Maas4ItalyActivity
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.models.constants.PreferencesCodes
import it.talvelix.ui.view.PreHomeActivity
import it.talvelix.ui.view.signup.fragments.BillingAddressFragment
import it.talvelix.ui.view.signup.fragments.EmailFragment
import it.talvelix.ui.view.signup.fragments.GetCodeFragment
import it.talvelix.ui.view.signup.fragments.ParkingTermsFragment
import it.talvelix.ui.view.signup.fragments.PaymentsFragment
import it.talvelix.ui.view.signup.fragments.PermissionsFragment
import it.talvelix.ui.view.signup.fragments.SignUpCompletedFragment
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

/** Sign-up on the pre-home screen a new user starts on: personal data, the SMS code, Maas4Italy's offer, then the onboarding steps to home. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignUpTest {
    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun setUp() {
        // The session and user are process-wide singletons; resetting them keeps a previous test's
        // sign-in out of the assertions on token, id and isLogged.
        EASession.getInstance().reset()
        EAUser.getInstance().reset()
    }

    @Test
    fun aNewUserSignsUpWithTheSmsCodeAndGoesThroughTheStepsToHome() {
        val activity = Robolectric.buildActivity(PreHomeActivity::class.java).setup().get()
        // Waits for a view of the form, not only the fragment, since the fields must be inflated
        // before typing into them.
        waitFor("the sign-up screen") { activity.findViewById<Switch>(R.id.f_sign_up_sw_tos) != null }
        // the words on the buttons tapped, in order (they were blank or their resource names spelled out)
        val words = mutableListOf<String>()
        // Records the text before clicking, so words follows the order of presses; performClick is
        // used here with no clock step, unlike tap.
        val press = { id: Int -> words += activity.findViewById<TextView>(id).text.toString(); activity.click(id) }

        activity.type(R.id.f_sign_up_firstname_et, "Marco")
        activity.type(R.id.f_sign_up_lastname_et, "Bianchi")
        activity.findViewById<CountryCodePicker>(R.id.f_sign_up_ccp).setCountryForNameCode("IT")
        activity.type(R.id.f_sign_up_number_et, "3339876543")
        activity.findViewById<Switch>(R.id.f_sign_up_sw_tos).isChecked = true
        press(R.id.f_sign_up_btn_next)
        waitFor("the code screen") { activity.screen() is GetCodeFragment }

        // The single stored verification holds the code; single() also fails if more than one SMS
        // was requested.
        activity.type(R.id.f_signup_get_code_et_code, backend.collection("verifications").single().get("code").asString)
        press(R.id.f_signup_get_code_btn_next)
        // Maas4Italy's offer, on its own screen, skipped
        waitFor("the Maas4Italy offer") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val offer = shadowOf(activity).nextStartedActivityForResult
        // visible() shows the window, so the skip text's isShown can become true in the wait
        // below.
        val maas = Robolectric.buildActivity(Maas4ItalyActivity::class.java, offer.intent).setup().visible().get()
        waitFor("its skip") { maas.window.decorView.textView("Salta")?.isShown == true }
        // Added by hand because the skip is tapped through tap, not press.
        words += "Salta"
        tap(maas.window.decorView.textView("Salta")!!)
        waitFor("the offer closed") { maas.isFinishing }
        // Robolectric does not hand a finished activity's result back by itself; receiveResult
        // matches the original intent and delivers the offer's result code and data.
        shadowOf(activity).receiveResult(offer.intent, shadowOf(maas).resultCode, shadowOf(maas).resultIntent)
        waitFor("the payments step") { activity.screen() is PaymentsFragment }

        // Looks the record up by the typed number; single fails if none or several match. The
        // token and id asserts then tie the app's session to that record.
        val created = backend.collection("users").single { it.getAsJsonObject("mobile").get("number").asString == "3339876543" }
        assertEquals("Bianchi", created.get("surname").asString)
        assertEquals("+39", created.getAsJsonObject("mobile").get("prefix").asString)
        assertEquals(created.get("token").asString, EASession.getInstance().token)
        assertEquals(created.get("_id").asString, EAUser.getInstance().id)
        assertTrue(EAUser.getInstance().isLogged)

        // payments: none added, next; e-mail; billing address typed into the form; parking terms accepted
        waitFor("the payments list") { activity.findViewById<View>(R.id.f_signup_payments_ll_container).isShown }
        // Waits until the first row of the methods list has been laid out with a height before
        // pressing next.
        waitFor("its rows") { activity.findViewById<ViewGroup>(R.id.f_signup_payments_rv_methods).run { childCount > 0 && getChildAt(0).height > 0 } }
        press(R.id.f_signup_payments_btn_next)
        waitFor("the e-mail step") { activity.screen() is EmailFragment }
        activity.type(R.id.f_signup_email_et_email, "marco.bianchi@")
        // An address without a domain must leave save disabled; the full one typed next is what
        // enables it.
        assertFalse(activity.findViewById<View>(R.id.f_signup_email_btn_save).isEnabled)
        activity.type(R.id.f_signup_email_et_email, "marco.bianchi@example.com")
        press(R.id.f_signup_email_btn_save)
        waitFor("the billing address step") { activity.screen() is BillingAddressFragment }
        // the save switch, wordless, shows only where a screen asks for it (showSaveSwitch); none does
        assertFalse(activity.findViewById<View>(R.id.view_address_sc_save_address).isShown)
        // each field scrolls into sight on Robolectric's small screen (320x470dp)
        listOf(R.id.view_address_component_et_address to "Via Po 3", R.id.view_address_component_et_town to "Torino",
            R.id.view_address_component_et_zip_code to "10124", R.id.view_address_component_et_province to "TO",
            R.id.view_address_component_et_country to "Italia").forEach { (id, text) ->
            assertFalse(activity.findViewById<View>(R.id.billing_address_btn_next).isEnabled)
            // Each pass first asserts next is still disabled, so it may turn on only after the
            // fifth field is filled.
            val field = activity.findViewById<View>(id)
            // immediate = true scrolls without animation; idling the looper then applies it, and
            // getGlobalVisibleRect returns false when no part of the field is on screen.
            field.requestRectangleOnScreen(Rect(0, 0, field.width, field.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("the field for $text is out of sight", field.getGlobalVisibleRect(Rect()))
            activity.type(id, text)
        }
        waitFor("next enabled") { activity.findViewById<View>(R.id.billing_address_btn_next).isEnabled }
        press(R.id.billing_address_btn_next)
        waitFor("the parking terms") { activity.screen() is ParkingTermsFragment }
        activity.findViewById<CompoundButton>(R.id.f_signup_parking_terms_cta_switch).isChecked = true
        press(R.id.f_signup_parking_terms_btn_next)
        waitFor("the permissions step") { activity.screen() is PermissionsFragment }
        press(R.id.f_signup_permissions_btn_skip)
        waitFor("the last step") { activity.screen() is SignUpCompletedFragment }
        press(R.id.f_signup_completed_btn_next)

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Nine presses in order: sign-up, code, the offer's skip, payments, e-mail, billing
        // address, parking terms, the permissions skip and the last step.
        assertEquals(listOf("Avanti", "Verifica", "Salta", "Avanti", "Salva", "Avanti", "Avanti", "Salta", "Avanti"), words)
        // Reads the record found before these steps, so it passes only if the later steps changed
        // that same stored object.
        assertEquals("marco.bianchi@example.com", created.get("email").asString)
        val address = created.getAsJsonObject("payment_account").getAsJsonObject("billing_address")
        // Joins the five fields with "|" so that one failure message shows the whole address.
        assertEquals("Via Po 3|Torino|10124|TO|Italia", listOf("address", "town", "zip_code", "province", "country").joinToString("|") { address.get(it).asString })
        // single(): the parking terms must be the user's only terms entry.
        val terms = created.getAsJsonArray("terms").single().asJsonObject
        assertEquals("PARKING", terms.get("type").asString)
        assertTrue(terms.get("accepted").asBoolean)
    }

    @Test
    fun aSavedLoyaltyCardThatCannotBeFetchedIsToldAndTheStepsGoOn() {
        // Signs in as the seeded user so the step's requests carry a token the backend knows.
        signInAs(backend, "5f1a2b3c4d5e6f7a8b9c0d1e")
        PreferencesCodes.saveDeepLinkLoyalty("NOPE")
        val activity = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        // Starts directly at the billing address, skipping the earlier steps.
        activity.goTo(SignInSignupActivity.SignUpDestination.BILLING_ADDRESS)
        waitFor("the billing address step") { activity.screen() is BillingAddressFragment }
        // Skip instead of next, so no address has to be typed.
        activity.click(R.id.billing_address_btn_skip)
        waitFor("the parking terms") { activity.screen() is ParkingTermsFragment }
        // Only checks that an error is shown, not its text, and that the steps still reached the
        // parking terms.
        assertTrue(activity.snackbar() != null)
    }
}
