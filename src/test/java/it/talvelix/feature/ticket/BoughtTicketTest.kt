/*
 * Seeds a bus ticket in the backend's tpl_tickets, opens the activities list on a tab, taps the
 * ticket's row and builds whichever activity that tap started. An unvalidated Milan ticket is
 * validated for the metro and then shows a QR code and a countdown. A Rome ticket's validation is
 * canceled, and the ticket stays unvalidated. A ticket validated three hours earlier opens its
 * detail, where one problem report is sent and then no longer offered. The local views, texts and
 * tap helpers see only displayed views.
 */
package it.talvelix.feature.ticket

import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.feature.activities.ui.ActivityDetailActivity
import it.talvelix.feature.activities.ui.list.ActivitiesActivity
import it.talvelix.feature.ticket.ui.TplTicketActivity
import it.talvelix.models.EASession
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
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.ui.view.signup.tap

/** A bought bus ticket opened from the activities: its ticket screen while it can be used, its detail once expired. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class, qualifiers = "h1000dp")
class BoughtTicketTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun signIn() {
        // The token is set directly on the session; the tickets seeded below name the same token
        // as their owner, after Bearer.
        EASession.getInstance().token = "tok-ticket"
    }

    /** A single ticket the user bought earlier, validated then or not yet. */
    private fun bought(validatedAt: Long? = null, city: String = "milano", catalogTicket: String = "mi-ord") = backend.collection("tpl_tickets").add(JsonObject().apply {
        // tkt_1 is the id the backend lookups match, and ATM-7Q1 is the code the screens show.
        addProperty("id", "tkt_1"); addProperty("pnr", "ATM-7Q1"); addProperty("owner", "Bearer tok-ticket")
        addProperty("payment_id", "pay_1"); addProperty("city_id", city); addProperty("catalog_ticket_id", catalogTicket)
        // validated_at is written only when given, so an unvalidated ticket lacks the key
        // entirely, as the cancel test checks with has.
        addProperty("created_at", System.currentTimeMillis()); validatedAt?.let { addProperty("validated_at", it) }
    })

    /** The activities screen on a tab, with the ticket's row tapped. */
    private fun openFromActivities(tab: Int, name: String = "Biglietto ordinario"): Intent {
        // The tab extra picks the list shown first: the tests use scheduled for an unvalidated
        // ticket and completed for an expired one.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ActivitiesActivity::class.java)
            .putExtra(ActivitiesActivity.EXTRA_PRESELECTED_TAB, tab)
        val activities = Robolectric.buildActivity(ActivitiesActivity::class.java, intent).setup().get()
        val pages = activities.findViewById<View>(R.id.viewPager)
        // The list loads from the backend, so the test polls for the row before tapping it.
        waitFor("the bought ticket") { name in texts(pages) }
        tap(pages, name)
        // Robolectric only records the intent the row started, and each test builds that activity
        // from it.
        return shadowOf(activities).nextStartedActivity
    }

    /**
     * An invisible or gone view is dropped together with its whole subtree, so texts and tap see
     * only what is displayed.
     */
    private fun views(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the shown text, or the row holding it. */
    private fun tap(root: View, text: String) {
        // first throws if no displayed view carries exactly that text.
        var v: View = views(root).filterIsInstance<TextView>().first { it.text.toString() == text }
        // Climbs to the first ancestor with a click listener, usually the row, assuming one exists
        // inside the window.
        while (!v.hasOnClickListeners()) v = v.parent as View
        // With one argument this call resolves to the imported tap, not to this two-argument
        // helper.
        tap(v)
    }

    @Test
    fun theTicketIsValidatedForTheMetroAndShowsItsQrCode() {
        bought()
        // An unvalidated ticket is listed among the scheduled ones.
        val ticket = Robolectric.buildActivity(TplTicketActivity::class.java, openFromActivities(ActivitiesActivity.TAB_SCHEDULED_INDEX)).setup().get()
        val screen = ticket.window.decorView
        // Both the inactive state and the ticket's code must show before validating.
        waitFor("the ticket") { "Biglietto non attivo" in texts(screen) && "Codice: ATM-7Q1" in texts(screen) }
        tap(screen, "Convalida")

        // Two ways to use it: the options sheet, then the confirmation the backend wrote for the metro
        val sheet = { ticket.supportFragmentManager.findFragmentByTag("TicketOptionsBottomDialog") as DialogFragment? }
        // The sheet is looked up again on each poll, because its view exists only once the
        // fragment has been created.
        waitFor("the options") { sheet()?.view?.let { "Ingresso in metropolitana" in texts(it) } == true }
        tap(sheet()!!.requireView(), "Ingresso in metropolitana")
        // The confirmation is a MaterialDialog whose buttons sit in its custom view.
        waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!.findViewById<View>(R.id.positive_button).performClick()

        waitFor("the active ticket") { "Biglietto attivo" in texts(screen) }
        // an active ticket is not validated again
        assertFalse("Convalida" in texts(screen))
        // The backend recorded the type of the option chosen in the sheet.
        assertEquals("METRO", backend.find("tpl_tickets", "id", "tkt_1").single().get("qr_code_type").asString)
        // The QR code is any displayed ImageView holding a bitmap.
        val qr = views(screen).filterIsInstance<ImageView>().mapNotNull { it.drawable as? BitmapDrawable }
        assertTrue(qr.isNotEmpty())
        // The countdown must read from 01:29:00 to 01:29:59.
        waitFor("the countdown") { texts(screen).any { Regex("01:29:[0-5][0-9]").matches(it) } }
    }

    @Test
    fun aValidationCanceledLeavesTheQrCodeReadyAgain() {
        // A Rome ticket of another catalog entry, whose row reads BIT 100 minuti.
        bought(city = "roma", catalogTicket = "rm-bit")
        val ticket = Robolectric.buildActivity(TplTicketActivity::class.java, openFromActivities(ActivitiesActivity.TAB_SCHEDULED_INDEX, "BIT 100 minuti")).setup().get()
        val screen = ticket.window.decorView
        waitFor("the ticket") { "Biglietto non attivo" in texts(screen) }
        // One way to use it: its confirmation opens at once, the QR code loading behind it
        tap(screen, "Convalida")
        // No options sheet comes first here: the confirmation is awaited right after Convalida.
        waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        // A ProgressBar anywhere on the screen stands for the QR code still loading.
        assertTrue(views(screen).any { it is ProgressBar })
        (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!.findViewById<View>(R.id.neutral_button).performClick()
        // The neutral button cancels the validation, after which the spinner has to go.
        waitFor("the QR code without its spinner") { views(screen).none { it is ProgressBar } }
        // Canceling leaves the ticket without validated_at in the backend.
        assertFalse(backend.find("tpl_tickets", "id", "tkt_1").single().has("validated_at"))
    }

    @Test
    fun anExpiredTicketShowsItsDetailAndTakesAProblemReport() {
        // 3 × 3,600,000 ms places the validation three hours ago.
        bought(validatedAt = System.currentTimeMillis() - 3 * 3_600_000)
        // The activity is made visible so the feedback button gets a size, which is asserted
        // below.
        val detail = Robolectric.buildActivity(ActivityDetailActivity::class.java, openFromActivities(ActivitiesActivity.TAB_COMPLETED_INDEX)).setup().visible().get()
        val screen = detail.window.decorView
        // Four texts of the ticket's detail, including the total of 2,20 €, must all be displayed.
        waitFor("the detail") { listOf("Milano - ATM", "Mi1-Mi3", "ATM-7Q1", "Totale 2,20 €").all { it in texts(screen) } }
        // single fails unless exactly one displayed button has this text; the reference is kept to
        // check later that it is gone.
        val feedback = views(screen).filterIsInstance<Button>().single { it.text.toString() == "Segnala un problema" }
        assertTrue(feedback.width > 0 && feedback.height > 0)
        feedback.performClick()

        // The form is added after the click, so the test polls for its submit button.
        waitFor("the report form") { detail.findViewById<View>(R.id.submit_button) != null }
        assertEquals("Invia la segnalazione", detail.findViewById<Button>(R.id.submit_button).text.toString())
        // the form lies over the detail in its container: it hides it and takes the taps that fall on it
        val form = detail.findViewById<View>(R.id.submit_button).parent as View
        // An opaque background and a clickable form are what let it hide the detail and take its
        // taps.
        assertTrue(form.background?.opacity == PixelFormat.OPAQUE && form.isClickable)
        detail.findViewById<EditText>(R.id.description_edittext).setText("Il validatore non funzionava")
        detail.findViewById<EditText>(R.id.email_edit).setText("mario@example.org")
        // The test expects submit to enable once both the description and the email are filled.
        waitFor("the report to be complete") { detail.findViewById<View>(R.id.submit_button).isEnabled }
        detail.findViewById<View>(R.id.submit_button).performClick()
        // Exactly one anomaly must reach the backend, and its description is checked next.
        waitFor("the report") { backend.collection("anomalies").size == 1 }
        assertEquals("Il validatore non funzionava", backend.collection("anomalies").single().get("description").asString)
        // Back on the refreshed detail a second report is no longer offered
        waitFor("the refreshed detail") { detail.findViewById<View>(R.id.submit_button) == null && feedback.visibility == View.GONE }
        // One set of the ticket's lines, whatever states came meanwhile
        assertEquals(1, detail.findViewById<ViewGroup>(R.id.layout_activity_container).childCount)
    }
}
