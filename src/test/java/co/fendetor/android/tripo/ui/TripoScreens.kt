package co.fendetor.android.tripo.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import co.fendetor.android.tripo.R
import co.fendetor.android.tripo.ui.common.PaymentFragment
import co.fendetor.android.tripo.ui.common.passengers.PassengersInfoDataFormFragment
import co.fendetor.android.tripo.ui.common.passengers.PassengersSelectionFragment
import co.fendetor.android.tripo.ui.common.viewmodel.SearchTripsAndShowTicketsViewModel
import com.quaderio.android.designsystem.components.CardBooking
import it.dralelia.paymentskit.ui.PaymentsActivity
import it.talvelix.DraleLiaNew
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.HomeActivity
import it.talvelix.activities_home.openHome
import it.talvelix.activities_home.started
import it.talvelix.activities_home.tapService
import it.talvelix.ui.view.payments.signInWithCard
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import org.junit.Before
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import it.dralelia.paymentskit.R as PaymentsR

/** What the train tests share: a signed-in user, the train screen opened as the home opens it, the Milan-Rome search, the passenger's data, the payment. */
// A tall screen: every solution in the list is laid out
@Config(application = DraleLiaNew::class, qualifiers = "h2400dp")
abstract class TripoScreens {

    @get:Rule
    val rule = AppRule()
    protected val backend get() = rule.backend

    @Before
    fun signIn() {
        // With a card, as the payments panel pays with it
        backend.signInWithCard("tok-tripo")
    }

    /** The home screen the train screen was opened from: the payments panel opens from it. */
    protected lateinit var home: HomeActivity

    /** The deepest view with a click listener that shows the text. */
    protected fun clickable(view: View, text: String): View? {
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> clickable(view.getChildAt(i), text)?.let { return it } }
        return if (view.hasOnClickListeners() && text in texts(view)) view else null
    }

    protected fun TripoActivity.dialog(): DialogFragment? = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    protected inline fun <reified F : Fragment> TripoActivity.fragment(): View? =
        supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.view

    private fun TripoActivity.pickStation(typed: String, name: String) {
        val search = { dialog()?.dialog?.window?.decorView?.findViewById<EditText>(R.id.search_stations_editText) }
        waitFor("the station search") { search()?.isShown == true }
        search()!!.setText(typed)
        val dialogView = { dialog()!!.dialog!!.window!!.decorView }
        waitFor("$name in the list") { clickable(dialogView(), name) != null }
        clickable(dialogView(), name)!!.performClick()
    }

    /** The train screen, opened as the user does: the home's services menu, "Treni". */
    protected fun openTrains(): TripoActivity {
        home = openHome()
        // The home starts the train SDK for the signed-in user: the providers' configuration it fetches is in by the time the user taps
        waitFor("the providers' configuration") { home.getSharedPreferences("TRIPO_CONF_PREFERENCES", 0).contains("tripo_conf") }
        home.tapService("Treni")
        val tripo = Robolectric.buildActivity(TripoActivity::class.java, home.started(TripoActivity::class.java)).setup().visible().get()
        return tripo
    }

    /** Milan to Rome, tomorrow from 6:00: the solutions the search shows. */
    protected fun TripoActivity.searchMilanRome(): List<String> {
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

    /** On from the offers to the passengers' data. */
    protected fun TripoActivity.passengersData(offers: View): View {
        tap(offers.findViewById(R.id.tripbooking_details_goto_next))
        waitFor("the passengers") { fragment<PassengersSelectionFragment>()?.findViewById<View>(R.id.listItem) != null }
        // The loyalty card prompt, when the account owner has none
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(android.R.id.button1)?.performClick()
        return fragment<PassengersSelectionFragment>()!!
    }

    /** The main traveller's form, filled in as the account owner with that birth date (tagged as the date picker does, months from 0), saved. */
    protected fun TripoActivity.saveMainTraveller(passengers: View, birthDate: String): View {
        tap(passengers.findViewById(R.id.listItem))
        waitFor("the form") { fragment<PassengersInfoDataFormFragment>()?.findViewById<View>(R.id.nameInput)?.isShown == true }
        val form = fragment<PassengersInfoDataFormFragment>()!!
        form.findViewById<EditText>(R.id.nameInput).setText("Giulia")
        form.findViewById<EditText>(R.id.surnameInput).setText("Ferrari")
        form.findViewById<EditText>(R.id.emailInput).setText("giulia.ferrari@example.com")
        form.findViewById<EditText>(R.id.phoneInput).setText("3471234567")
        form.findViewById<EditText>(R.id.birthdayInput).tag = birthDate
        tap(form.findViewById(R.id.button))
        return form
    }

    /** Once the form has closed, on from the passengers to the confirmation. */
    protected fun TripoActivity.confirmation(): View {
        waitFor("the form to close") { fragment<PassengersInfoDataFormFragment>() == null && backend.log.any { "setPassengers" in it } }
        tap(fragment<PassengersSelectionFragment>()!!.findViewById(R.id.button))
        waitFor("the confirmation") { fragment<PaymentFragment>()?.isShown == true }
        return fragment<PaymentFragment>()!!
    }

    /** Pays on the payments panel that the confirmation's button opens from the home screen, with the user's card. */
    protected fun payOnThePanel(confirmation: View) {
        tap(confirmation.findViewById(R.id.blueButton))
        val panel = Robolectric.buildActivity(PaymentsActivity::class.java, home.started(PaymentsActivity::class.java)).setup().get()
        waitFor("the ticket on the panel") { panel.findViewById<TextView>(PaymentsR.id.tv_ticket_name)?.text == "Milano Centrale - Roma Termini" }
        panel.findViewById<View>(PaymentsR.id.button_confirm).performClick()
    }

    /** The solution card that shows the text. */
    protected fun cardOf(view: View, text: String): CardBooking? = when {
        view is CardBooking && texts(view).any { text in it } -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cardOf(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the solution as a finger on its departure place does: the control of the card that holds it. */
    protected fun TripoActivity.chooseSolution(train: String) =
        tap(generateSequence(cardOf(window.decorView, train)!!.findViewById<View>(R.id.voyage_departure_place)) { it.parent as? View }.first { it.isClickable })
}
