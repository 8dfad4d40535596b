package co.fendetor.android.tripo.ui

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.quaderio.android.designsystem.components.CardBooking
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel
import it.talvelix.DraleLiaNew
import it.talvelix.backend.Backend
import it.talvelix.feature.tripo.TripoSDKWrapper
import it.talvelix.feature.tripo.TripoViewModel
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** The train screen, opened as the home's train button opens it, finds Milan-Rome trains; choosing one opens an order. */
@RunWith(RobolectricTestRunner::class)
// A tall screen: every solution in the list is laid out
@Config(application = DraleLiaNew::class, qualifiers = "h2400dp")
class TripoSearchTest {

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = Backend.startForApp()
        // A device has an ANDROID_ID; the tripo token is asked for with it
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val user = backend.collection("users").first()
        user.addProperty("token", "tok-tripo")
        EASession.getInstance().token = "tok-tripo"
        EAUser.getInstance().createOrUpdate(JSONObject(user.toString()))
    }

    @After
    fun stop() {
        stopKoin()
        backend.close()
    }

    private var dbg: () -> String = { "" }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: " + dbg() + "\n" + backend.log }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The deepest view with a click listener that shows the text. */
    private fun clickable(view: View, text: String): View? {
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> clickable(view.getChildAt(i), text)?.let { return it } }
        return if (view.hasOnClickListeners() && text in texts(view)) view else null
    }

    /** A tap as a person makes it: a second or more after the last one (the app drops quicker taps). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        view.performClick()
    }

    private fun TripoActivity.dialog(): DialogFragment? = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    private fun TripoActivity.pickStation(typed: String, name: String) {
        val search = { dialog()?.dialog?.window?.decorView?.findViewById<EditText>(R.id.search_stations_editText) }
        waitFor("the station search") { search()?.isShown == true }
        search()!!.setText(typed)
        val dialogView = { dialog()!!.dialog!!.window!!.decorView }
        waitFor("$name in the list") { clickable(dialogView(), name) != null }
        clickable(dialogView(), name)!!.performClick()
    }

    /** The train screen, opened as the home's train button opens it. */
    private fun openTrains(): TripoActivity {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sdk = get(TripoSDKWrapper::class.java)
        var ready = false
        sdk.initializeTripoSDK(home, TripoViewModel(), { throw it }) { ready = true }
        waitFor("the tripo token") { ready }
        // The home's train button comes later: the providers' configuration that initTripo fetches is in by then
        waitFor("the providers' configuration") { home.getSharedPreferences("TRIPO_CONF_PREFERENCES", 0).contains("tripo_conf") }
        sdk.launchTripoSDKActivity()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(TripoActivity::class.java.name, started.component!!.className)
        val tripo = Robolectric.buildActivity(TripoActivity::class.java, started).setup().visible().get()
        dbg = { texts(tripo.window.decorView).toString() + tripo.dialog()?.dialog?.window?.decorView?.let { texts(it) } }
        return tripo
    }

    /** Milan to Rome, tomorrow from 6:00: the solutions the search shows. */
    private fun TripoActivity.searchMilanRome(): List<String> {
        val button = { findViewById<View>(R.id.button) }
        waitFor("the search screen") { button()?.isShown == true }
        // A later visit finds the last search's stations filled in
        if (texts(window.decorView).none { it == "Milano Centrale" }) {
            tap(button())
            pickStation("Milano", "Milano Centrale")
            pickStation("Roma", "Roma Termini")
            waitFor("the dialog to close") { dialog() == null }
        }
        // As the date picker does
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 6); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        ViewModelProvider(this)[SearchTripsAndShowTicketsViewModel::class.java].setTripDate(tomorrow.time, false)
        tap(button())
        waitFor("the solutions") { texts(window.decorView).any { "9507" in it } }
        return texts(window.decorView)
    }

    /** The solution card that shows the text. */
    private fun cardOf(view: View, text: String): CardBooking? = when {
        view is CardBooking && texts(view).any { text in it } -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cardOf(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun milanRomeTrainsAreListedAndChoosingOneOpensAnOrder() {
        val tripo = openTrains()
        val solutions = tripo.searchMilanRome()
        assertTrue(solutions.toString(), solutions.any { "9519" in it } && solutions.none { "9544" in it })
        // The card's own voyage_layout, inside the row that has that id too
        tap(cardOf(tripo.window.decorView, "9507")!!.getChildAt(0).findViewById(R.id.voyage_layout))
        waitFor("the order") { backend.log.any { it.endsWith("/selectTrip") } }
        val order = backend.collection("tripoOrders").single()
        assertEquals("trenitalia", order.get("provider").asString)
        assertEquals("S01700", order.getAsJsonObject("tripSearch").get("departureLocationId").asString)
    }
}
