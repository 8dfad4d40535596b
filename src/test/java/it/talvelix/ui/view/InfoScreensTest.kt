/*
 * Robolectric tests for the small screens: two tutorials, the terms and conditions, the info
 * template reached from a promo given to the pre-home, and agreement codes on the promotions
 * screen. withText walks a view tree depth first for a shown TextView whose text matches exactly,
 * and shows applies it to an activity's decor view; the tests use these to wait for pages and to
 * find buttons by their label. Most tests only drive pagers and clicks and then read the next
 * started activity. Only the promotions test starts a backend, and it resets the shared singletons
 * in finally.
 */
package it.talvelix.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import it.talvelix.PromoAgreementActivity
import it.talvelix.R
import it.talvelix.activities_info.InfoTemplateActivity
import it.talvelix.activities_tc.TermsAndContidionsActivity
import it.talvelix.backend.Backend
import it.talvelix.data.model.InfoData
import it.talvelix.models.EAPromo
import it.talvelix.models.EAPromos
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.models.constants.PreferencesCodes
import it.talvelix.ui.view.signup.click
import it.talvelix.ui.view.signup.signInAs
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.ui.view.tutorials.TutorialsActivity
import it.talvelix.ui.view.tutorials.newpages.TutorialsActivityNew
import it.talvelix.utility.Preferences
import it.talvelix.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The small screens: the tutorials, the terms and conditions, the info template and the promotions. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InfoScreensTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The shown text view (or button) whose text is the given one, searched under the root. */
    private fun View.withText(text: String): TextView? = when {
        // toString drops styling, so the info template test expects the <b> markup in the promo
        // description to be gone from the shown text.
        this is TextView && this.text.toString() == text && isShown -> this
        // Children are searched in order and the first match wins; buttons are TextViews, so they
        // are found too.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun Activity.shows(text: String) = window.decorView.withText(text) != null

    @Test
    fun theStartTutorialPagesThroughToTheSignUp() {
        // getStartAppTutorial supplies the intent that makes this the start tutorial.
        val activity = Robolectric.buildActivity(TutorialsActivityNew::class.java, TutorialsActivityNew.getStartAppTutorial(context)).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.tutorials_vp2)
        waitFor("the first page") { activity.shows(context.getString(R.string.tutorial_page_1_title)) }
        assertTrue(activity.findViewById<View>(R.id.tutorials_tl).isShown)
        // On the start tutorial the tabs are shown and the close button is not.
        assertFalse(activity.findViewById<View>(R.id.tutorials_close_btn).isShown)

        // Sets indices 1 to 4 one after another and ends on index 4, the fifth and last page.
        for (page in 1..4) pager.currentItem = page
        waitFor("the last page") { activity.shows(context.getString(R.string.tutorial_page_last_title)) }
        // The last page hides the tabs.
        assertFalse(activity.findViewById<View>(R.id.tutorials_tl).isShown)
        // !! fails the test if no shown view carries the start label.
        activity.window.decorView.withText(context.getString(R.string.tutorials_new_start_button))!!.performClick()

        assertEquals(PreHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theAppUsageTutorialIsMarkedSeenAndPagesToTheSignUp() {
        val activity = Robolectric.buildActivity(TutorialsActivity::class.java, TutorialsActivity.getAppUsageTutorial(context)).setup().get()
        // Setting the activity up is already enough to record the tutorial as seen.
        assertFalse(Preferences.isTutorialToShow("is_tutorial_to_show"))
        waitFor("the first page") { activity.shows(context.getString(R.string.tutorials_page1_title)) }

        val pager = activity.findViewById<ViewPager>(R.id.pager)
        // Ends on index 3, the fourth page, whose title is tutorials_page4_title.
        for (page in 1..3) pager.currentItem = page
        waitFor("the last page") { activity.shows(context.getString(R.string.tutorials_page4_title)) }
        activity.window.decorView.withText(context.getString(R.string.signup_number_claim))!!.performClick()

        assertEquals(PreHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun acceptingTheTermsRecordsItAndCloses() {
        val activity = Robolectric.buildActivity(TermsAndContidionsActivity::class.java).setup().get()
        // The terms link opens the URL from Utils.getTAndCUrl and does not accept anything on its
        // own.
        activity.click(R.id.terms_tv)
        assertEquals(Utils.getTAndCUrl(), shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(PreferencesCodes.hasFlag("T_AND_C_ACCEPTED"))

        // Only this button records the acceptance and closes the screen.
        activity.click(R.id.call_now_button)
        assertTrue(PreferencesCodes.hasFlag("T_AND_C_ACCEPTED"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPromoGivenToThePreHomeOpensTheInfoTemplate() {
        val promo = InfoData("welcome", null, "Benvenuto", "La prima corsa <b>costa meno</b>", null, "Fino al 31 dicembre", "Inizia")
        val preHome = Robolectric.buildActivity(PreHomeActivity::class.java,
            Intent(context, PreHomeActivity::class.java).putExtra("EXTRA_PROMO", promo)).setup().get()
        // Idling the main looper runs the work the pre-home posted, so the started activity can be
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val next = shadowOf(preHome).nextStartedActivity
        assertEquals(InfoTemplateActivity::class.java.name, next.component?.className)

        // The info screen is built from the exact intent the pre-home sent, so it gets the promo
        // extra.
        val info = Robolectric.buildActivity(InfoTemplateActivity::class.java, next).setup().get()
        assertTrue(info.shows("La prima corsa costa meno"))
        assertTrue(info.shows("Fino al 31 dicembre"))
        assertFalse(info.findViewById<View>(R.id.toolbar).isShown)
        info.window.decorView.withText("Inizia")!!.performClick()
        // The promo's button closes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(info).resultCode)
        assertTrue(info.isFinishing)
    }

    @Test
    fun anAgreementCodeAddsItsPromotionAndABadOneAddsNothing() {
        val backend = Backend.startForApp()
        try {
            // Cleared before signing in, so the list starts from what this backend returns.
            EAPromos.getInstance().reset()
            signInAs(backend, "5f1a2b3c4d5e6f7a8b9c0d1e")
            val activity = Robolectric.buildActivity(PromoAgreementActivity::class.java).setup().get()
            val list = activity.findViewById<ListView>(R.id.promo_list)
            // Despite its name, this reads promotion ids; a list with no adapter gives an empty
            // list.
            val titles = { (0 until (list.adapter?.count ?: 0)).map { (list.adapter.getItem(it) as EAPromo).id } }
            waitFor("the promotions") { titles() == listOf("promo-welcome") }
            // A height above zero shows that the list and the button were laid out with a size.
            assertTrue(list.height > 0 && activity.findViewById<View>(R.id.add_agreement_btn).height > 0)

            // Taps add, fills the latest dialog and saves, then returns that dialog so callers can
            // check whether it closed.
            fun addCode(code: String) = activity.click(R.id.add_agreement_btn).let {
                ShadowDialog.getLatestDialog().apply {
                    findViewById<EditText>(R.id.agreement_code_et).setText(code)
                    findViewById<View>(R.id.save_agreement_code).performClick()
                }
            }
            // Counts the backend requests that end in v5/agreements.
            val sent = { backend.log.count { it.endsWith("v5/agreements") } }
            assertTrue(addCode("").isShowing) // an empty code is refused on the spot
            assertEquals(0, sent())
            // "NOPE" reaches the backend once, the dialog closes, and the list stays unchanged.
            val dialog = addCode("NOPE")
            waitFor("the refused code") { !dialog.isShowing }
            assertEquals(1, sent())
            assertEquals(listOf("promo-welcome"), titles())

            addCode("ACME2024")
            // Compared as a set, so the order of the rows does not matter.
            waitFor("the agreement's promotion") { titles().toSet() == setOf("promo-welcome", "promo-acme") }
            val user = backend.find("users", "_id", "5f1a2b3c4d5e6f7a8b9c0d1e").single()
            // single() also fails if the refused "NOPE" had been stored alongside the good code.
            assertEquals("ACME2024", user.getAsJsonArray("agreement_codes").single().asString)
        } finally {
            backend.close()
            System.clearProperty(Backend.SETTING)
            EASession.getInstance().reset()
            EAUser.getInstance().reset()
        }
    }
}
