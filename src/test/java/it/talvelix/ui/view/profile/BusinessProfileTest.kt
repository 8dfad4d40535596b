/*
 * Runs the business profile screen under Robolectric against the rule's backend, signed in as one
 * of two seeded users: ID, who has a profile, and NEW, who has none. Before each test EAUser is
 * reset and the user signed in again, and after it EASession is reset, so no sign-in carries over
 * between tests. Screens are built with the same extras the drawer sends. The tests drive them
 * with the signup helpers type, tap and click, and waitFor polls until loads and saves show on
 * screen or in the users collection. The results are read from the user's payment_profile array
 * and from each Stripe card's p_profile_id array.
 */
package it.talvelix.ui.view.profile

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.signup.click
import it.talvelix.ui.view.signup.signInAs
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.type
import it.talvelix.ui.view.signup.waitFor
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
import org.robolectric.annotation.Config

/** The business profile of the signed-in seeded business user, opened from the drawer: shown, checked, saved; a user with none creates one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BusinessProfileTest {
    @get:Rule
    val rule = AppRule()
    /**
     * This is a getter, so rule.backend is read only once the rule is running.
     */
    private val backend get() = rule.backend

    @Before
    fun setUp() {
        // Clearing the stored user first means no data from an earlier user survives into this
        // sign-in.
        EAUser.getInstance().reset()
        signInAs(backend, ID)
    }

    @After
    fun tearDown() {
        EASession.getInstance().reset()
    }

    /** Opens the screen as the drawer does (Navigator.goToBusinessProfileWithPars). */
    private fun screen(): BusinessProfileActivity {
        // All three extras are false, as the drawer passes them.
        val intent = Intent(ApplicationProvider.getApplicationContext(), BusinessProfileActivity::class.java)
            .putExtra("EXTRA_BIZ", false).putExtra("EXTRA_REDEEMED", false).putExtra("EXTRA_CONFIGURE", false)
        return Robolectric.buildActivity(BusinessProfileActivity::class.java, intent).setup().get()
    }

    /** The screen on the stored profile. */
    private fun open(): BusinessProfileActivity {
        val activity = screen()
        // The seeded business name showing in its field is the sign that the stored profile has
        // been loaded into the form.
        waitFor("the stored profile") { activity.findViewById<EditText>(R.id.business_name_et)?.text.toString() == "Romano Servizi Srl" }
        return activity
    }

    /** Taps the enabled button with that id once the screen shows it. */
    private fun BusinessProfileActivity.next(id: Int) {
        // The form shows its steps one at a time, so the button may not exist yet. The lookup is
        // null-safe and waits until the button is present and enabled.
        waitFor("the button") { findViewById<View>(id)?.isEnabled == true }
        tap(findViewById(id))
    }

    @Test
    fun aUserWithNoProfileCreatesOneFromItsVatNumberAndLinksItsCard() {
        // Replaces the @Before sign-in as ID with the seeded user who has no profile.
        EAUser.getInstance().reset()
        signInAs(backend, NEW)
        val activity = screen()
        // The first step only asks for the VAT number.
        waitFor("the VAT number's field") { activity.findViewById<View>(R.id.code_edit_field) != null }
        activity.type(R.id.code_edit_field, "IT12345678903")
        activity.next(R.id.next_btn)
        // The VAT number typed on the first step comes back prefilled in the company form, which
        // shows that the step moved on.
        waitFor("the company's form") { activity.findViewById<EditText>(R.id.business_vat_number_et)?.text.toString() == "IT12345678903" }
        // Fills the six fields of the company form one after another.
        for ((id, text) in listOf(R.id.business_name_et to "Ferrari Consulenze Srl", R.id.business_address_et to "Via Garibaldi 4",
                R.id.business_town_et to "Rieti", R.id.business_province_et to "RI", R.id.business_zip_et to "02100", R.id.business_country_et to "IT")) {
            activity.type(id, text)
        }
        activity.next(R.id.save_button)
        // The SDI field appearing is the sign that the form moved on to its e-mail step.
        waitFor("the e-mails' form") { activity.findViewById<View>(R.id.business_sdi_code_et) != null }
        activity.type(R.id.business_sdi_code_et, "M5UXCR1")
        activity.next(R.id.save_button)
        // After the e-mail step, the payment methods list appears for linking a card to the
        // profile.
        waitFor("the payment methods") { activity.findViewById<View>(R.id.payment_methods_list) != null }
        // the user's card, linked to the profile, lets it be saved
        val methods = activity.findViewById<RecyclerView>(R.id.payment_methods_list)
        // The card is matched by a text element equal to "Visa 4242".
        val card = { (0 until methods.childCount).map(methods::getChildAt).firstOrNull { "Visa 4242" in texts(it) } }
        waitFor("the card") { card() != null }
        tap(card()!!)
        // Tapping the row checks its is_business_chkbox, which is what links the card to the
        // profile.
        waitFor("the card linked") { card()?.findViewById<CheckBox>(R.id.is_business_chkbox)?.isChecked == true }
        activity.next(R.id.save_button)
        // The dialog titled info_save_profile_title confirms the save.
        waitFor("the profile saved") { shownDialogTexts().contains(activity.getString(R.string.info_save_profile_title)) }

        // single() fails if the backend holds no user, or more than one, under that _id.
        val user = backend.find("users", "_id", NEW).single()
        val profile = user.getAsJsonArray("payment_profile").single().asJsonObject
        // The Stripe card's p_profile_id must hold exactly one entry, the new profile's _id.
        val linked = user.getAsJsonObject("payment_account").getAsJsonObject("stripe").getAsJsonArray("credit_cards").single().asJsonObject.getAsJsonArray("p_profile_id")
        assertEquals(profile.get("_id"), linked.single())
        // The fields are joined with "|" in a fixed order. The e-mail is the user's own account
        // address, which the test never typed.
        assertEquals("Ferrari Consulenze Srl|IT12345678903|giulia.ferrari@example.com|M5UXCR1", listOf("business_name", "vat_number", "email", "sdi").joinToString("|") { profile.get(it).asString })
        // The profile is stored as validated, with no further step.
        assertTrue(profile.get("validated").asBoolean)
        assertEquals("Rieti", profile.getAsJsonObject("billing_address").get("town").asString)
    }

    @Test
    fun theProfileIsShownAndTheEditsAreSaved() {
        // open() returns only after the stored profile is in the form.
        val activity = open()
        val text = { id: Int -> activity.findViewById<EditText>(id).text.toString() }
        // The stored VAT number, address, town, province and SDI code, joined in the same order as
        // the ids.
        assertEquals("IT01234567890|Via Roma 10|Torino|TO|M5UXCR1", listOf(R.id.business_vat_number_et, R.id.business_address_et,
            R.id.business_town_et, R.id.business_province_et, R.id.business_sdi_code_et).joinToString("|") { text(it) })

        activity.type(R.id.business_name_et, "Romano Servizi Spa")
        activity.type(R.id.business_address_et, "Corso Francia 5")
        activity.type(R.id.business_admin_email_et, "amministrazione@romano.example")
        activity.click(R.id.save_button)
        // After saving, the screen closes itself.
        waitFor("the screen to close") { activity.isFinishing }

        // The edited name, admin e-mail and address are saved, and the untouched town keeps its
        // stored value.
        val profile = backend.find("users", "_id", ID).single().getAsJsonArray("payment_profile").single().asJsonObject
        assertEquals("Romano Servizi Spa", profile.get("business_name").asString)
        assertEquals("amministrazione@romano.example", profile.get("email_admin").asString)
        assertEquals("Corso Francia 5", profile.getAsJsonObject("billing_address").get("address").asString)
        assertEquals("Torino", profile.getAsJsonObject("billing_address").get("town").asString)
    }

    @Test
    fun saveStaysOffWhileAFieldIsWrong() {
        val activity = open()
        val save = activity.findViewById<View>(R.id.save_button)
        // The seeded profile is valid as loaded, so save starts enabled.
        assertTrue(save.isEnabled)

        activity.type(R.id.business_sdi_code_et, "M5UX") // the SDI code has 7 or 8 characters
        assertFalse(save.isEnabled)
        activity.type(R.id.business_sdi_code_et, "M5UXCR1")
        activity.type(R.id.business_admin_email_et, "amministrazione") // the admin e-mail may be empty, not malformed
        assertFalse(save.isEnabled)
        activity.type(R.id.business_admin_email_et, "")
        // With the SDI code corrected and the admin e-mail empty, every field is valid again.
        assertTrue(save.isEnabled)
        // A town of a single space counts as invalid too.
        activity.type(R.id.business_town_et, " ")
        assertFalse(save.isEnabled)
    }

    @Test
    fun thePaymentRowListsThePaymentMethods() {
        val activity = open()
        // a finger on the row's words reaches the row
        val label = activity.findViewById<android.widget.TextView>(R.id.label)
        assertEquals("Metodi di pagamento", label.text.toString())
        // Walks up from the label through its parents to the first clickable view and clicks it.
        generateSequence<View>(label) { it.parent as? View }.first { it.isClickable }.performClick()
        // The list must have a first row with a height, which shows it is laid out and not just
        // attached.
        waitFor("the payment methods") { activity.findViewById<RecyclerView>(R.id.payment_methods_list)?.run { childCount > 0 && getChildAt(0).height > 0 } == true }
    }

    @Test
    fun thePaymentMethodsStayShownWhenTheScreenIsBuiltAgain() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), BusinessProfileActivity::class.java)
            .putExtra("EXTRA_BIZ", false).putExtra("EXTRA_REDEEMED", false).putExtra("EXTRA_CONFIGURE", false)
        // The controller is kept rather than only its activity, so the screen can be recreated
        // below.
        val screen = Robolectric.buildActivity(BusinessProfileActivity::class.java, intent).setup()
        waitFor("the stored profile") { screen.get().findViewById<EditText>(R.id.business_name_et)?.text.toString() == "Romano Servizi Srl" }
        generateSequence<View>(screen.get().findViewById<View>(R.id.label)) { it.parent as? View }.first { it.isClickable }.performClick()
        waitFor("the payment methods") { screen.get().findViewById<View>(R.id.payment_methods_list) != null }
        // the phone turned: Android builds the screen again from its saved state
        screen.recreate()
        // Waits for either view, so the test moves on once the rebuilt screen has settled,
        // whichever step it restored.
        waitFor("the screen settled") { screen.get().findViewById<View>(R.id.payment_methods_list) != null || screen.get().findViewById<View>(R.id.business_name_et) != null }
        // The payment methods step is restored and shown.
        assertTrue(screen.get().findViewById<View>(R.id.payment_methods_list)?.isShown == true)
        // The profile form is not rebuilt alongside it.
        assertEquals(null, screen.get().findViewById<View>(R.id.business_name_et))
    }

    private companion object {
        /**
         * The seeded user who has a business profile, signed in before every test.
         */
        const val ID = "5f1a2b3c4d5e6f7a8b9c0d2f"
        /** The seeded user with no business profile. */
        const val NEW = "5f1a2b3c4d5e6f7a8b9c0d1e"
    }
}
