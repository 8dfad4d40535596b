/*
 * Books rides from the home's planner under Robolectric with native graphics, against the rule's
 * backend, whose requests collection shows what each ride sent. A Geocoder shadow answers every
 * reverse lookup with one street in Rieti, so the departure is always the same. Each test opens
 * the home at a point in Rieti and closes it afterwards. Screens the planner starts go through
 * `through`, which takes the screen's type, an action that opens it, and a block that uses it.
 * What the user chose is then read back from the RequestConfiguration singleton or from the
 * planner's views. Payment tests first rewrite the signed-in user's account on the backend and
 * then fetch it again through the repository.
 */
package it.talvelix.activities_home

import android.app.Activity
import android.app.Dialog
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import it.talvelix.R
import it.talvelix.activities_multitappa.MultiTappaDetailActivity
import it.talvelix.activities_planning.DateSelectorActivity
import it.talvelix.activities_planning.ExtraOptionsActivity
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.activities_ride.RideActivity
import it.talvelix.activities_tariffalibera.TariffaLiberaPaymentModeSelectionActivity
import it.talvelix.activities_tariffamassima.TariffaMassimaGarantitaDescriptionActivity
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.models.EASession
import it.talvelix.models.EAUUID
import it.talvelix.models.EAUser
import it.talvelix.models.enums.PaymentMethodTypeEnum
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.ui.view.components.dateselector.DraleliaDateSelector
import it.talvelix.ui.view.payments.PaymentsListActivity
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.signup.snackbar
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The device's geocoder knows the street the user stands in (the app makes a new Geocoder for each lookup). */
@Implements(Geocoder::class)
class StreetGeocoder {
    /**
     * Robolectric calls this in place of Geocoder.getFromLocation. Whatever the coordinates and
     * max, it returns one Italian address placed at those coordinates. That address is the street
     * the sent ride's start_pt shows below.
     */
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> = listOf(Address(Locale.ITALY).apply {
        thoroughfare = "Piazza Vittorio Emanuele II"; subThoroughfare = "1"; locality = "Rieti"; postalCode = "02100"
        countryName = "Italia"; latitude = lat; longitude = lng
    })

    companion object {
        // A static shadow of Geocoder.isPresent that always returns true, so any check for a
        // geocoder on the device passes.
        @JvmStatic @Implementation fun isPresent() = true
    }
}

/** A ride booked from the home's planner: the departure at a pickup point, the options, the time, the request. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreetGeocoder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookRideTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend
    /**
     * Kept for `through`, which opens each screen from the home's controller.
     */
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var home: HomeActivity
    /**
     * Read on each use, so the tests see the singleton as the screens have left it.
     */
    private val config get() = RequestConfiguration.getInstance()

    @Before
    fun start() {
        // The device stands at 42.4043, 12.8620 in Rieti when the home opens.
        controller = openHome(backend, 42.4043, 12.8620)
        home = controller.get()
    }

    @After
    fun stop() = closeHome()

    companion object {
        // JUnit runs @BeforeClass only on a static method, hence @JvmStatic inside the companion.
        @JvmStatic
        @BeforeClass
        fun noRideBefore() = freshApp()
    }

    /** A view of the planner's full panel (the smaller panels reuse its ids). */
    private fun planner(id: Int) = home.findViewById<View>(R.id.lsw3Panel).findViewById<View>(id)

    /**
     * The first row is the departure and the second the destination, as the tests below tap them.
     */
    private fun rows() = home.plannerRows()

    private fun <T : Activity> through(type: Class<T>, open: () -> Unit, use: (T) -> Unit) = controller.through(type, open, use)

    @Test
    fun aDepartureAtAStationIsOneOfItsPickupPointsConfirmedOnItsScreen() {
        // Tapping the departure row opens the address search, and the station is picked there.
        through(SelectAddressActivity::class.java, { tap(rows().first()) }, pick("Stazione di Rieti"))
        // the station's nearest pickup point is proposed on the pickup screen
        through(PickupPointSelectionActivity::class.java, {}) { screen ->
            assertEquals("Stazione di Rieti, uscita principale", screen.findViewById<TextView>(R.id.current_address).text.toString())
            // Confirming on the pickup screen is what sets both flags checked below.
            tap(screen.findViewById(R.id.select_btn))
        }
        assertTrue(config.isDepartureAPickupPoint)
        assertTrue(config.departureAddress.isConfirmedByUser)
    }

    @Test
    fun theRideOptionsChosenOnTheirScreenAreKeptForTheRequest() {
        // Looked up inside the full panel, since the smaller panels reuse the same ids.
        val options = home.findViewById<View>(R.id.lsw3Panel).findViewById<View>(R.id.options_view)
        through(ExtraOptionsActivity::class.java, { tap(options.findViewById(R.id.other_options)) }) { screen ->
            tap(screen.findViewById(R.id.dialog_plus_passengers))
            // The switch is set directly, not tapped.
            screen.findViewById<SwitchCompat>(R.id.dialog_switch_blind).isChecked = true
            tap(screen.findViewById(R.id.button_confirm))
        }
        // One tap on the plus button is expected to bring the count to 2.
        assertEquals(2, config.passengers)
        assertTrue(config.isExtrasBlind)
    }

    @Test
    fun aRideRequestedFromThePlannerShowsOnItsScreenAndASecondOneIsRefused() {
        val ride = home.callFromPlanner()
        waitFor("the ride's state") { ride.findViewById<TextView>(R.id.tv_panel_ride_status).text.isNotEmpty() }
        // The status is status_searching filled with the taxi string.
        assertEquals(ride.getString(R.string.status_searching, ride.getString(R.string.taxi)), ride.findViewById<TextView>(R.id.tv_panel_ride_status).text.toString())
        // The count is taken before the second tap, so an unchanged count proves nothing was sent.
        val requests = backend.collection("requests").size
        // a second ride within the first one's window
        tap(planner(R.id.call_now_button))
        waitFor("the refusal") { home.snackbar() != null }
        assertEquals("Two request too close", home.snackbar())
        assertEquals(requests, backend.collection("requests").size)
    }

    @Test
    fun theRidesTransactionIdMadeBeforeTheAppRestartedIsTheOneSent() {
        // the app's process (re)starts: its objects go, its settings stay
        fun restart() = EAUUID::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        restart()
        // The id made for a new request before one restart must still be the tid sent after
        // another restart.
        val tid = EAUUID.getInstance().getUUIDNewRequest()
        restart()
        home.callFromPlanner()
        assertEquals(tid, backend.collection("requests").last().get("tid").asString)
    }

    @Test
    fun aRideBookedForLaterOnTheDateScreenIsSentWithItsTime() {
        through(DateSelectorActivity::class.java, { tap(planner(R.id.book_btn)) }) { screen ->
            tap(screen.findViewById(R.id.a_date_selector_later))
            tap(screen.findViewById(R.id.a_date_selector_next_btn))
        }
        // "in 30 minutes", on the wheel's 10-minute step
        val chosen = config.pickTime
        assertFalse(config.isPickNow)
        // A tolerance of 6.5 around 35 accepts 28.5 to 41.5 minutes from now. That leaves room for
        // 30 minutes moved onto a 10-minute mark and for the time the test takes.
        assertEquals(35.0, (chosen.time - System.currentTimeMillis()) / 60_000.0, 6.5)
        // The label is formatted in the configuration's time zone, so a device zone that differs
        // does not break the match.
        assertTrue((planner(R.id.book_btn) as TextView).text.endsWith(SimpleDateFormat("HH:mm").apply { timeZone = config.timeZone }.format(chosen)))
        val requests = backend.collection("requests").size
        tap(planner(R.id.call_now_button))
        waitFor("the booking") { backend.collection("requests").size > requests }
        val sent = backend.collection("requests").last()
        // booking_date carries the chosen time as epoch milliseconds, unchanged.
        assertEquals(chosen.time, sent.get("booking_date").asLong)
        assertEquals("scheduled", sent.get("state").asString)
    }

    @Test
    fun aTimePlannedEarlierTodayThatHasPassedShowsAsTheEarliestOnTheDateScreen() {
        // Midnight today has already passed for nearly any run, so it stands for a time planned
        // earlier that is now gone.
        config.pickTime = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }.time
        through(DateSelectorActivity::class.java, { tap(planner(R.id.book_btn)) }) { screen ->
            shadowOf(Looper.getMainLooper()).idle()
            val shown = screen.findViewById<DraleliaDateSelector>(R.id.a_date_selector_date_selector).readDate()!!
            // the wheel moves on to now, on its 10-minute step
            assertEquals(5.0, (shown.time - System.currentTimeMillis()) / 60_000.0, 6.0)
            tap(screen.findViewById(R.id.a_date_selector_next_btn))
        }
        // sooner than the 15 minutes a booking needs: a ride now
        assertTrue(config.isPickNow)
    }

    /** Adds a stop from the planner's add icon: the new address becomes the destination, the old one a stop. */
    private fun addStop(search: String) {
        // The add icon shows only once the planner offers stops, so tapping earlier would miss it.
        waitFor("stops offered") { rows().first().findViewById<View>(R.id.add).visibility == View.VISIBLE }
        through(SelectAddressActivity::class.java, { tap(rows().first().findViewById(R.id.add)) }, pick(search))
    }

    @Test
    fun aStopAddedAfterTheDestinationIsSentWithTheRideAndListedOnItsStopsScreen() {
        through(SelectAddressActivity::class.java, { tap(rows()[1]) }, pick("Stazione di Rieti"))
        addStop("Roma Termini")
        val ride = home.callFromPlanner()
        val sent = backend.collection("requests").last()
        // The departure is the geocoded street. The station, added first, becomes the only
        // waypoint, and the last stop added becomes the end point.
        assertEquals("Piazza Vittorio Emanuele II  1, Rieti", sent.getAsJsonObject("start_pt").get("address").asString)
        assertEquals("Stazione di Rieti, Rieti", sent.getAsJsonArray("wayPoints").single().asJsonObject.get("address").asString)
        assertEquals("Roma Termini, Roma", sent.getAsJsonObject("end_pt").get("address").asString)
        // the ride's stops badge (on its info panel) opens the list of its stages
        val badge = ride.findViewById<View>(R.id.panel_ride_info).findViewById<View>(R.id.multitappa_badge)
        waitFor("the stops badge") { badge.visibility == View.VISIBLE }
        tap(badge)
        val stops = ride.next(MultiTappaDetailActivity::class.java).findViewById<RecyclerView>(R.id.stage_list)
        // The stops screen lists the start, the waypoint and the end in that order.
        assertEquals(listOf(sent.getAsJsonObject("start_pt").get("address").asString, "Stazione di Rieti, Rieti", "Roma Termini, Roma"), texts(stops))
    }

    @Test
    fun thePlannerTakesTwoStopsAtMost() {
        through(SelectAddressActivity::class.java, { tap(rows()[1]) }, pick("Stazione di Rieti"))
        addStop("Roma Termini")
        addStop("Colosseo")
        // departure, two stops and the destination fill the planner
        tap(rows().first().findViewById(R.id.add))
        // A third stop is refused with a snackbar. No screen is started, and the waypoint count
        // stays at 2.
        waitFor("the refusal") { home.snackbar() != null }
        assertEquals(home.getString(R.string.multitappa_complete_dialog_message), home.snackbar())
        assertEquals(null, shadowOf(home).peekNextStartedActivity())
        assertEquals(2, config.wayPointsCount)
    }

    /** The signed-in user's account on the backend, as it changes elsewhere; the app fetches it again. */
    private fun account(json: String) {
        // Finds the record whose token matches the session's. single() fails if none or several
        // match.
        val user = backend.collection("users").single { it.get("token")?.asString == EASession.getInstance().token }
        // Gson's add replaces any payment_account already on the record.
        user.add("payment_account", JsonParser.parseString(json))
        var fetched = false
        get(DraleliaRepository::class.java).getUser().subscribe { fetched = true }
        waitFor("the user") { fetched }
    }

    private fun price() = home.findViewById<View>(R.id.price_view).findViewById<View>(R.id.price_container)

    @Test
    fun thePlannersPaymentRowOpensThePaymentMethods() {
        val payment = planner(R.id.estimation_payment)
        // A positive height means the row is laid out and visible, not just present.
        assertTrue(payment.height > 0)
        tap(payment)
        val list = home.next(PaymentsListActivity::class.java).findViewById<RecyclerView>(R.id.payment_methods_list)
        waitFor("the methods") { list.childCount > 0 && list.getChildAt(0).height > 0 }
    }

    @Test
    fun theMethodPickedInTheDrawersPaymentsShowsOnThePlannerBackHome() {
        // The row first shows the card the user starts with.
        waitFor("the card on the payment row") { "Visa 4242" in texts(planner(R.id.estimation_payment)) }
        through(PaymentsListActivity::class.java, { home.pickInDrawer(R.id.nav_payments) }) { screen ->
            val list = screen.findViewById<RecyclerView>(R.id.payment_methods_list)
            // Children are read again on each call, because the list can rebind its rows while it
            // loads.
            val row = { (0 until list.childCount).map(list::getChildAt).firstOrNull { "VDC Pay" in texts(it) } }
            waitFor("VDC Pay on the list") { row() != null }
            // a person picks once the list has loaded (its loader gone, the screen's calls answered): a user the screen fetches
            // (as it opens, as it resumes, and with each list it loads), landing after a pick, takes it back
            val loader = screen.findViewById<View>(R.id.standard_loader)
            waitFor("the list loaded") { loader.visibility != View.VISIBLE && noCallOnItsWay() }
            tap(row()!!)
            // the list keeps the choice on the user, then the user goes back
            waitFor("VDC Pay chosen") { EAUser.getInstance().selectedPaymentMethod == PaymentMethodTypeEnum.VDCPAY }
            screen.onBackPressed()
        }
        // The failure message prints what the payment row shows.
        assertTrue(texts(planner(R.id.estimation_payment)).toString(), "VDC Pay" in texts(planner(R.id.estimation_payment)))
    }

    // the price shows below the planner's panel: a phone's height
    @Test
    @Config(qualifiers = "h800dp")
    fun aFreeFareIsChargedTheWayChosenOnThePaymentModesScreen() {
        // Sets the first fleet's mode to TAXIMETER both in the app and on board. The planner's
        // price then reports a free fare.
        backend.collection("fleets").first().add("mode", JsonParser.parseString("""{"in_app": "TAXIMETER", "on_board": "TAXIMETER"}"""))
        through(SelectAddressActivity::class.java, { tap(rows()[1]) }, pick("Stazione di Rieti"))
        // Waits for the fare flag and a laid-out price together, since the price has to be
        // tappable.
        waitFor("the free fare") { config.priceInfo?.isTariffaLibera == true && price().height > 0 }
        tap(price())
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.content)
        // the dialog's info icon opens the payment modes screen, whose choice the home keeps
        through(TariffaLiberaPaymentModeSelectionActivity::class.java, {
            (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        }) { screen ->
            assertTrue(screen.findViewById<View>(R.id.mode_direct_button).height > 0)
            tap(screen.findViewById(R.id.mode_direct_button))
        }
        // Picking a mode also closes the dialog that led to that screen.
        assertFalse(dialog.isShowing)
        val requests = backend.collection("requests").size
        tap(planner(R.id.call_now_button))
        waitFor("the request") { backend.collection("requests").size > requests }
        // The mode chosen on that screen reaches the request as charge_type DIRECT_PAYMENT.
        assertEquals("DIRECT_PAYMENT", backend.collection("requests").last().get("charge_type").asString)
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun aMaximumFarePaidInTheAppIsExplainedFromThePrice() {
        // Gives the user one Stripe card and selects it, so the price shows a maximum fare paid in
        // the app.
        account("""{"stripe": {"customer_id": "cus_1", "credit_cards": [{"id": "c1", "card_id": "card_1", "card": "4242", "description": "visa", "p_profile_id": []}]}, "selected": {"type": "CREDIT_CARD", "id": "c1"}}""")
        through(SelectAddressActivity::class.java, { tap(rows()[1]) }, pick("Stazione di Rieti"))
        waitFor("the maximum fare") { config.priceInfo?.isMaxPrice == true && price().height > 0 }
        tap(price())
        val explained = home.next(TariffaMassimaGarantitaDescriptionActivity::class.java)
        assertTrue(explained.findViewById<TextView>(R.id.point1).run { height > 0 && text.isNotEmpty() })
    }

    /** The call with VDC Pay chosen: the dialog that asks its code, once it shows. */
    private fun vdcPayCodeDialog(): Dialog {
        // Selects VDC Pay as the account's payment method, so the call asks for a code.
        account("""{"selected": {"type": "VDCPAY"}}""")
        tap(planner(R.id.call_now_button))
        // Elvis binds tighter than `>`. With no dialog or no input, the height counts as 0 and the
        // wait goes on.
        waitFor("the code's dialog") { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.input)?.height ?: 0 > 0 }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aRidePaidWithVdcPayAsksItsCodeAndSendsIt() {
        val requests = backend.collection("requests").size
        val dialog = vdcPayCodeDialog()
        val input = dialog.findViewById<EditText>(R.id.input)
        input.setText("NOPE")
        tap(dialog.findViewById(R.id.confirm_button))
        // A wrong code changes the dialog's label to the error text and sends no request.
        waitFor("the refusal") { dialog.findViewById<TextView>(R.id.label).text == home.getString(R.string.vdc_pay_dialog_error_label) }
        assertEquals(requests, backend.collection("requests").size)
        input.setText("VDC2024")
        Thread.sleep(1000) // the dialog's button takes one tap a second
        tap(dialog.findViewById(R.id.confirm_button))
        waitFor("the request") { backend.collection("requests").size > requests }
        assertFalse(dialog.isShowing)
        // The accepted code travels with the request as vdcp_code.
        assertEquals("VDC2024", backend.collection("requests").last().get("vdcp_code").asString)
    }

    @Test
    fun theVdcPayCodeSentIsTheOneCheckedThoughTheFieldChangesMeanwhile() {
        val requests = backend.collection("requests").size
        val dialog = vdcPayCodeDialog()
        val input = dialog.findViewById<EditText>(R.id.input)
        input.setText("VDC2024")
        tap(dialog.findViewById(R.id.confirm_button))
        input.setText("VDC20") // edited while the code is checked
        waitFor("the request") { backend.collection("requests").size > requests }
        // The code sent is the one confirmed, not what the field holds by the time the check
        // answers.
        assertEquals("VDC2024", backend.collection("requests").last().get("vdcp_code").asString)
    }

    @Test
    fun aVdcPayCodeDialogCancelledAndOpenedAgainSendsOneRide() {
        val requests = backend.collection("requests").size
        tap(vdcPayCodeDialog().findViewById(R.id.cancel))
        val dialog = vdcPayCodeDialog()
        dialog.findViewById<EditText>(R.id.input).setText("VDC2024")
        tap(dialog.findViewById(R.id.confirm_button))
        waitFor("the request") { backend.collection("requests").size > requests }
        // A pause of one second and a drained looper give a second request time to land before the
        // count.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one request, despite the cancelled dialog that came first.
        assertEquals(requests + 1, backend.collection("requests").size)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
