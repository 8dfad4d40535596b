/*
 * Signs a user in before each test, opens CartaFedeltaActivity for the "cartafreccia" programme
 * and drives its code input, confirm button, popup menu and MaterialDialog. Every wait goes
 * through waitFor, which polls a condition named for its failure message. The backend's
 * user_loyalties collection shows what was saved, edited or deleted. Helpers open the screen on
 * its input and type into the inner EditText of the code field.
 */
package it.talvelix.activities_carte_fedelta

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.signIn
import it.talvelix.ui.view.components.CustomEditText
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A loyalty card added from its screen, as the home's menu opens it (Navigator.goToCartaFedelta). */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun start() {
        // Each test starts with a signed-in user, so the screen's saves land in that user's
        // user_loyalties.
        signIn(backend)
    }

    /** The CartaFRECCIA screen, with no card saved yet: it opens on the code's input. */
    private fun cardScreen(): CartaFedeltaActivity {
        // The programme key opened here is the same value the saved record carries in its
        // "loyalty" field.
        val intent = CartaFedeltaActivity.getIntent(ApplicationProvider.getApplicationContext(), "cartafreccia")
        val screen = Robolectric.buildActivity(CartaFedeltaActivity::class.java, intent).setup().get()
        // The code input can appear after setup returns, so the screen is handed back only once
        // the input exists.
        waitFor("the card's input") { screen.findViewById<CustomEditText>(R.id.code) != null }
        return screen
    }

    /**
     * The text goes into the EditText returned by getPromptEt, the field whose content the confirm
     * button's enabled state follows in the checks below.
     */
    private fun CartaFedeltaActivity.typeCode(code: String) = findViewById<CustomEditText>(R.id.code).getPromptEt().setText(code)

    @Test
    fun aCardOfTheProgrammeIsSavedActiveAndShown() {
        val screen = cardScreen()
        assertEquals("Inserisci il codice della tua CartaFRECCIA: ogni corsa ti porta punti", screen.findViewById<TextView>(R.id.fidelity_text).text.toString())
        val confirm = screen.findViewById<Button>(R.id.confirm)
        screen.typeCode("12345")
        // Five digits leave confirm disabled and nine enable it. The length that switches it lies
        // between those values.
        assertFalse(confirm.isEnabled)
        screen.typeCode("123456789")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // The safe calls cover the moment when card_label is not yet in the layout. The wait ends
        // when the saved code is shown.
        waitFor("the card's details") { screen.findViewById<TextView>(R.id.card_label)?.text?.toString() == "123456789" }
        assertEquals("I punti arrivano sulla carta entro 30 giorni dalla corsa", screen.findViewById<TextView>(R.id.specific_text).text.toString())
        // single() also shows that one confirm produced exactly one record.
        val saved = backend.collection("user_loyalties").single()
        assertEquals("cartafreccia", saved.get("loyalty").asString)
        assertTrue(saved.get("active").asBoolean)

        // the card's menu: an active card is not offered activation; deleting it asks first
        val icon = screen.findViewById<View>(R.id.menu)
        // The icon must be shown and laid out with a width above zero for the tap to reach it.
        assertTrue(icon.isShown && icon.width > 0)
        tap(icon)
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // Read in the order activate, edit, delete: an active card hides only activation.
        assertEquals(listOf(false, true, true), listOf(R.id.method_activate, R.id.method_edit, R.id.method_delete).map { menu.findItem(it).isVisible })
        // Runs the delete item's action directly on the menu, without a tap on the item.
        menu.performIdentifierAction(R.id.method_delete, 0)
        waitFor("the question") { "Vuoi eliminare questa carta fedeltà?" in shownDialogTexts() }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Only the dialog's positive button leads to the record being removed.
        waitFor("the card deleted") { backend.collection("user_loyalties").isEmpty() }
    }

    @Test
    fun aSavedCardsCodeIsEditedFromItsMenu() {
        val screen = cardScreen()
        screen.typeCode("123456789")
        screen.findViewById<Button>(R.id.confirm).performClick()
        waitFor("the card's details") { screen.findViewById<TextView>(R.id.card_label)?.text?.toString() == "123456789" }
        tap(screen.findViewById(R.id.menu))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.method_edit, 0)
        // Choosing edit brings the code input back on the same screen.
        waitFor("the card's input") { screen.findViewById<CustomEditText>(R.id.code) != null }
        screen.typeCode("987654321")
        val confirm = screen.findViewById<Button>(R.id.confirm)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        waitFor("the edited card") { screen.findViewById<TextView>(R.id.card_label)?.text?.toString() == "987654321" }
        // Still a single record after the edit, holding the new code and still active.
        val saved = backend.collection("user_loyalties").single()
        assertEquals("987654321", saved.get("code").asString)
        assertTrue(saved.get("active").asBoolean)
    }

    @Test
    fun aCodeTheProgrammeDoesNotKnowIsRefusedAndNothingIsSaved() {
        val screen = cardScreen()
        screen.typeCode("111111111")
        screen.findViewById<Button>(R.id.confirm).performClick()
        // The refusal arrives as dialog text; nothing is saved and the input stays open for
        // another try.
        waitFor("the refusal") { "Il codice non corrisponde a nessuna carta CartaFRECCIA" in shownDialogTexts() }
        assertTrue(backend.collection("user_loyalties").isEmpty())
        assertTrue(screen.findViewById<CustomEditText>(R.id.code) != null)
    }
}
