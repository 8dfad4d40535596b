/*
 * Runs Maas4ItalyActivity under Robolectric against AppRule's backend, finding views by their text
 * and tapping the rows that hold them. A signed-in user with no registration opens the city
 * picker, chooses Milan, types a code and confirms; the backend then holds that code. A user whose
 * record already carries a Rome registration sees the registered text and leaves with back.
 */
package it.talvelix.feature.maas4italy

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.feature.maas4italy.ui.Maas4ItalyActivity
import it.talvelix.feature.maas4italy.ui.Maas4ItalyMode
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.payments.signIn
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.ui.view.signup.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Maas4Italy screen the drawer opens: a new user joins, one who already joined in Rome sees it. */
@RunWith(RobolectricTestRunner::class)
class Maas4ItalyScreenTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    /** The view showing the text, laid out with a size. */
    private fun shown(root: View, text: String): View? = views(root).firstOrNull {
        // Width and height above zero mean the view was laid out, which is why the first test
        // makes the activity visible; the second test reads texts instead.
        it is TextView && it.text.toString() == text && it.isShown && it.width > 0 && it.height > 0
    }

    /**
     * Flattens the tree depth first, root before children, without skipping hidden views; shown
     * does that filtering.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aNewUserPicksMilanFromTheCitiesAndJoinsWithItsCode() {
        backend.signIn("tok-maas")
        val intent = Maas4ItalyActivity.newIntent(ApplicationProvider.getApplicationContext(), Maas4ItalyMode.MODE_BACK)
        val maas = Robolectric.buildActivity(Maas4ItalyActivity::class.java, intent).setup().visible().get()
        val screen = maas.window.decorView
        waitFor("the code form") { shown(screen, maas.getString(R.string.maas4italy_select)) != null }
        // The label holds no click itself, so its parent row is tapped.
        tap(shown(screen, maas.getString(R.string.maas4italy_select))!!.parent as View)
        // Every city of the experimentation is listed, a row each
        waitFor("the cities") { shown(screen, "Roma") != null && shown(screen, "Milano") != null }
        tap(shown(screen, "Milano")!!.parent as View)
        // Roma disappearing shows that the list closed with Milan as the choice.
        waitFor("Milan chosen") { shown(screen, "Milano") != null && shown(screen, "Roma") == null }
        maas.findViewById<EditText>(R.id.editText_code).setText("MAASMI01")
        // The button is looked up again on each call, so every poll sees it as it is now rather
        // than a view found earlier.
        val confirm = { shown(screen, maas.getString(R.string.maas4italy_confirm)) }
        waitFor("the confirm button") { confirm()?.isEnabled == true }
        tap(confirm()!!)
        waitFor("the welcome") { maas.getString(R.string.maas4italy_dialog_success_title) in shownDialogTexts() }
        // single fails unless exactly one registration was stored.
        assertEquals("MAASMI01", backend.collection("maas_registrations").single().get("code").asString)
    }

    @Test
    fun aUserRegisteredInRomeSeesItsRegistrationInsteadOfTheCodeForm() {
        // The registration is written into the first user before signIn, so the screen finds it
        // already there when it loads.
        backend.collection("users").first().add("maas4italy", JsonParser.parseString("""{"active": true, "city_id": "ROMA"}"""))
        backend.signIn("tok-maas")
        val intent = Maas4ItalyActivity.newIntent(ApplicationProvider.getApplicationContext(), Maas4ItalyMode.MODE_BACK)
        val maas = Robolectric.buildActivity(Maas4ItalyActivity::class.java, intent).setup().get()
        waitFor("the registration") { maas.getString(R.string.maas4italy_registered_rome) in texts(maas.window.decorView) }
        // Back must finish the activity.
        maas.findViewById<View>(R.id.back).performClick()
        assertTrue(maas.isFinishing)
    }
}
