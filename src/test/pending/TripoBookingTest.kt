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
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.quaderio.android.designsystem.components.CardBooking
import co.fendetor.android.tripo.ui.common.PaymentFragment
import co.fendetor.android.tripo.ui.common.passengers.PassengersInfoDataFormFragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.ui.common.VoyageDetailsSelectionFragment
import co.fendetor.android.tripo.ui.common.passengers.PassengersSelectionFragment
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

/**
 * Pending (not compiled): the booking after the search. It stops after choosing the 9507: createSaleOrder and
 * selectTrip reach the stand-in, but the offers screen (VoyageDetailsSelectionFragment) never shows; the answer
 * to selectTrip (or the error dialog it leads to) is the next thing to look at.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: every solution in the list is laid out
@Config(application = DraleLiaNew::class, qualifiers = "h2400dp")
class TripoBookingTest {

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

    /** The 9507 with its first offer: on to the passengers' data. */
    private fun TripoActivity.choose9507(): View {
        // The card's own voyage_layout, inside the row that has that id too
        tap(cardOf(window.decorView, "9507")!!.getChildAt(0).findViewById(R.id.voyage_layout))
        // Trenitalia lets the traveller choose among its offers first
        val next = { fragment<VoyageDetailsSelectionFragment>()?.findViewById<View>(R.id.tripbooking_details_goto_next) }
        waitFor("the offers") { next()?.isShown == true }
        tap(next()!!)
        waitFor("the passengers") { fragment<PassengersSelectionFragment>()?.isShown == true }
        return fragment<PassengersSelectionFragment>()!!
    }

    /** The solution card that shows the text. */
    private fun cardOf(view: View, text: String): CardBooking? = when {
        view is CardBooking && texts(view).any { text in it } -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cardOf(view.getChildAt(it), text) }
        else -> null
    }

    private inline fun <reified F : Fragment> TripoActivity.fragment(): View? =
        supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.view

    @Test
    fun milanRomeTrainsAreListedAndOneLeadsToThePassengers() {
        val tripo = openTrains()
        val solutions = tripo.searchMilanRome()
        assertTrue(solutions.toString(), solutions.any { "9519" in it } && solutions.none { "9544" in it })
        tripo.choose9507()
    }

    @Test
    fun passengerDataRefusesABirthDateOutsideTheAgeRangeThenGoesOnToPayment() {
        val tripo = openTrains()
        tripo.searchMilanRome()
        val passengers = tripo.choose9507()
        // The main traveller, first in the list, opens the form
        waitFor("the main traveller") { passengers.findViewById<View>(R.id.listItem) != null }
        tap(passengers.findViewById(R.id.listItem))
        val form = { tripo.fragment<PassengersInfoDataFormFragment>() }
        waitFor("the form") { form()?.findViewById<View>(R.id.nameInput)?.isShown == true }
        val f = form()!!
        f.findViewById<EditText>(R.id.nameInput).setText("Giulia")
        f.findViewById<EditText>(R.id.surnameInput).setText("Ferrari")
        f.findViewById<EditText>(R.id.emailInput).setText("giulia.ferrari@example.com")
        f.findViewById<EditText>(R.id.phoneInput).setText("3471234567")
        // As the date picker does (its tag has the month from 0): an adult's birth date ten years ago
        val birthday = f.findViewById<EditText>(R.id.birthdayInput)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        birthday.tag = "${year - 10}-4-12"
        tap(f.findViewById(R.id.button))
        assertEquals(tripo.getString(R.string.tripo_birthdate_not_valid), f.findViewById<TextInputLayout>(R.id.birthdayInputLayout).error)
        assertTrue(backend.log.none { "setBookingContact" in it })

        birthday.tag = "1990-4-12"
        tap(f.findViewById(R.id.button))
        waitFor("the form to close") { form() == null && backend.log.any { "setPassengers" in it } }
        tap(tripo.fragment<PassengersSelectionFragment>()!!.findViewById(R.id.button))
        waitFor("the payment") { tripo.fragment<PaymentFragment>()?.isShown == true }
        val order = backend.collection("tripoOrders").last()
        assertEquals("giulia.ferrari@example.com", order.getAsJsonObject("bookingContact").get("email").asString)
        assertEquals("Giulia", order.getAsJsonArray("passengers")[0].asJsonObject.get("firstName").asString)
    }
}
