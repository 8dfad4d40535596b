/*
 * Exercises the seed user's home screen through its drawer, its services menu, its address
 * planner, and the dialogs raised by pushes and by a stored trip planning. The user is signed in
 * before every test, and the screen is 1000dp tall, which is the screen the on-screen checks of
 * the planner rows are measured against. Each test opens the home and acts through taps, drawer
 * picks and pushes delivered to GoogleMessageService. It then checks the intent the home started,
 * read off Robolectric's shadow, or what the rule's backend now holds for the user. Screens the
 * home starts are built only when a test needs their content, from the intent the home recorded.
 */
package it.talvelix.activities_home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.activities_carte_fedelta.CartaFedeltaActivity
import it.talvelix.activities_paga_al_volo.QrScannerActivity
import it.talvelix.activities_planning.SelectAddressActivity
import it.talvelix.activities_profile.AddressManagerActivity
import it.talvelix.data.model.TripPlanning
import it.talvelix.data.source.LocalDataSource
import it.talvelix.feature.activities.ui.list.ActivitiesActivity
import it.talvelix.feature.maas4italy.data.repository.Maas4ItalyRepository
import it.talvelix.feature.maas4italy.ui.Maas4ItalyActivity
import it.talvelix.feature.parking.ParkingSDKWrapper
import it.talvelix.feature.parking.ParkingStopSDKWrapperImpl
import it.talvelix.models.EAUser
import it.talvelix.models.temp.RequestConfiguration
import it.talvelix.ui.view.base.BaseDialogFragment
import it.talvelix.ui.view.payments.PaymentsListActivity
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.signup.signInAs
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.utility.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The home of a signed-in user in Milan: its drawer, its services menu and what the location's configuration brings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class, qualifiers = "h1000dp")
class SignedInHomeTest {

    /**
     * Gives each test its own backend; after the test the rule closes the screens left open, stops
     * Koin and clears the user.
     */
    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    /**
     * Runs after the rule's before(), so the backend it signs in against already exists; every
     * test starts signed in as USER.
     */
    @Before
    fun start() {
        signInAs(backend, USER)
    }

    /**
     * Esci is present only in the signed-in drawer (the logout test waits for it to go away), so
     * its presence marks that the user's menu has loaded.
     */
    private fun HomeActivity.waitForUsersMenu() = waitFor("the user's menu") { "Esci" in drawerItems() }

    @Test
    fun theDrawerShowsTheUsersMenuAndLogsHerOut() {
        val home = openHome()
        home.waitForUsersMenu()
        // containsAll ignores order and further entries; the drawer's list becomes the failure
        // message.
        assertTrue(home.drawerItems().toString(), home.drawerItems().containsAll(
            listOf("Attività", "Pagamenti", "I miei indirizzi", "Profilo business", "Invita un amico", "Promozioni")))
        home.pickInDrawer(R.id.nav_activities)
        // Picking an entry only records the started intent; the activities list itself is never
        // built.
        assertEquals(ActivitiesActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        home.pickInDrawer(R.id.nav_logout)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitFor("the guest's menu") { "Esci" !in home.drawerItems() }
        assertFalse(EAUser.getInstance().isLogged)
        // The user's record on the backend must lose its token, so the logout reaches the server
        // and is not only local.
        assertFalse(backend.find("users", "_id", USER).single().has("token"))
        // After logout, the parking wrapper held by Koin must have dropped its SDK instance.
        assertNull((get(ParkingSDKWrapper::class.java) as ParkingStopSDKWrapperImpl).parkingSDK)
    }

    @Test
    fun theDrawerHeadersNameOpensTheProfile() {
        val home = openHome()
        home.waitForUsersMenu()
        // Opens the drawer so that its header is laid out.
        tap(home.findViewById(R.id.drawer_icon))
        // a finger on the name reaches the control that holds it
        val name = generateSequence<View>(home.findViewById<View>(R.id.nav_header).textView(EAUser.getInstance().completeName)) { it.parent as? View }
        tap(name.first { it.isClickable })
        home.started(it.talvelix.ui.view.profile.ProfileActivity::class.java)
    }

    @Test
    fun theInviteBannerSharesTheUsersCodeAndStaysClosed() {
        val home = openHome()
        val banner = home.findViewById<View>(R.id.invite_friend)
        val label = banner.findViewById<TextView>(R.id.label_tv)
        // The code appears once the user is loaded, and the label must also be shown, not only
        // filled.
        waitFor("the user's code") { "GIUFER" in label.text && label.isShown }
        tap(banner.textView("Condividi")!!)
        // Sharing goes through a chooser, so the real share intent is the one wrapped in
        // EXTRA_INTENT.
        val share = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Sign up with my code GIUFER", share.getStringExtra(Intent.EXTRA_TEXT))
        tap(banner.textView("Chiudi")!!)
        // Closing the banner hides the label straight away.
        assertFalse(label.isShown)

        // the next home reads the close back
        val next = openHome().findViewById<View>(R.id.invite_friend)
        // A second home built in the same test reads back the stored close: the code is still
        // filled in, the banner is still shown, but its label stays hidden.
        waitFor("the next home's code") { "GIUFER" in next.findViewById<TextView>(R.id.label_tv).text }
        assertTrue(next.isShown)
        assertFalse(next.findViewById<View>(R.id.label_tv).isShown)
    }

    @Test
    fun theDrawersHelpLeadsToAComplaintAboutAnActivity() {
        val home = openHome()
        home.waitForUsersMenu()
        home.pickInDrawer(R.id.nav_help_contactus)
        // Help opens a dialog; reporting a problem from it is expected to start the activities
        // list.
        tap(ShadowDialog.getLatestDialog().window!!.decorView.textView("Segnala un problema")!!)
        home.started(ActivitiesActivity::class.java)
    }

    @Test
    fun theDrawersHelpSendsASuggestionByEmailToTheCompany() {
        val home = openHome()
        home.waitForUsersMenu()
        home.pickInDrawer(R.id.nav_help_contactus)
        tap(ShadowDialog.getLatestDialog().window!!.decorView.textView("Invia un suggerimento")!!)
        // Only the data string of the started intent is checked, a mailto link to the company's
        // address.
        assertEquals("mailto:info@fleetapp.example", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun thePaymentsListOffersTheMethodsOfTheLocation() {
        val home = openHome()
        home.waitForUsersMenu()
        home.pickInDrawer(R.id.nav_payments)
        // The payments screen must list the methods the location's configuration offers, including
        // the app's own credit.
        home.next(PaymentsListActivity::class.java).window.decorView.waitForTexts("Aggiungi PayPal", "VDC Pay", "Credito DraleLia")
    }

    @Test
    fun maas4ItalyIsOfferedAndTheCreditOfAUserWhoJoinedIsAPaymentMethod() {
        // Built here instead of through openHome; visible() attaches the screen to a window.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        val home = controller.get()
        // The entry only appears when the location offers Maas4Italy.
        waitFor("the Maas4Italy entry") { "MaaS4Italy" in home.drawerItems() }
        home.pickInDrawer(R.id.nav_maas4italy)
        home.started(Maas4ItalyActivity::class.java)
        // there the user joins in Milan (Maas4ItalyScreenTest); back on the home, it fetches the user again
        runBlocking { get<Maas4ItalyRepository>(Maas4ItalyRepository::class.java).experimentation("MILANO", "MAASMI01") }
        // Pausing and resuming the home makes it fetch the user again, who now has a Maas wallet.
        controller.pause().resume()
        waitFor("the user's Maas wallet") { EAUser.getInstance().maasWalletValue != null }
        home.pickInDrawer(R.id.nav_payments)
        // The credit is formatted with the same price helper and currency as the app, so the
        // expected text does not hard-code a locale.
        home.next(PaymentsListActivity::class.java).window.decorView.waitForTexts("MaaS4Italy", Utils.getPriceByLocate(50.0, Utils.getCurrency()))
    }

    @Test
    fun theDrawerListsTheLoyaltyProgrammesOfTheLocation() {
        val home = openHome()
        waitFor("the programmes") { "CartaFRECCIA" in home.drawerItems() }
        // The programme entry is picked by position, not by id; position 1 must start the loyalty
        // card screen.
        home.pickInDrawer(1)
        val card = shadowOf(home).nextStartedActivity
        assertEquals(CartaFedeltaActivity::class.java.name, card.component!!.className)
    }

    @Test
    fun theTrainsOpenFromTheServicesMenu() {
        val home = openHome()
        home.tapService("Treni")
        // The trains entry in the services menu starts TripoActivity directly.
        home.started(co.fendetor.android.tripo.ui.TripoActivity::class.java)
    }

    @Test
    fun payingOnTheFlyOpensTheScannerWithItsHelp() {
        val home = openHome()
        home.tapService("Paga al volo")
        // The scanner is started for a result, so it is read from the for-result queue and not
        // from nextStartedActivity.
        val scanner = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(QrScannerActivity::class.java.name, scanner.component!!.className)
        val help = scanner.getParcelableExtra<it.talvelix.data.model.InfoData>("EXTRA_INFO_DATA")
        // The help shown with the scanner travels as an InfoData extra, and its title must match
        // the menu entry.
        assertEquals("Paga al volo", help!!.title)
    }

    @Test
    fun anAddressSearchListsTheFavouritesAndTheMap() {
        // The favourite is written into the backend's user record before the home opens, so the
        // user the home loads carries it.
        backend.find("users", "_id", USER).single().add("fav_addresses", com.google.gson.JsonParser.parseString(
            """[{"_id": "fav-1", "name": "Casa", "address": "Via Dante 1, 20121 Milano MI, Italia", "latitude": 45.466, "longitude": 9.186, "favorite": true}]"""))
        val home = openHome()
        waitFor("the favourite") { EAUser.getInstance().getFavAddresses(true).isNotEmpty() }
        // the planner's rows show whole on the map, below the toolbar and clear of the services button
        fun View.onScreen() = Rect().also { assertTrue(getGlobalVisibleRect(it)) }
        for (row in home.plannerRows()) {
            // A visible height equal to the full height means the row is not clipped.
            assertEquals(row.height, row.onScreen().height())
            assertTrue(row.onScreen().top >= home.findViewById<View>(R.id.toolbar).onScreen().bottom)
            assertFalse(Rect.intersects(row.onScreen(), home.findViewById<View>(R.id.fab_menu).onScreen()))
        }
        // a finger on "Dove vai?" reaches the destination's row: its search starts empty
        val words = home.findViewById<View>(R.id.stages).textView(home.getString(R.string.planner_last_stage))
        tap(generateSequence<View>(words) { it.parent as? View }.first { it.isClickable })
        val search = home.next(it.talvelix.activities_planning.SelectAddressActivity::class.java)
        // Before any query, the search already lists the favourites and the option to pick on the
        // map.
        search.findViewById<View>(R.id.place_list).waitForTexts("Preferiti", "Casa", "Scegli sulla mappa")
    }

    @Test
    fun myAddressesListRemoveAddAndChooseTheFavourites() {
        backend.find("users", "_id", USER).single().add("fav_addresses", com.google.gson.JsonParser.parseString(
            """[{"_id": "fav-1", "name": "Casa", "type": "HOME", "address": "Via Dante 1, 20121 Milano MI, Italia", "latitude": 45.466, "longitude": 9.186},
               {"_id": "fav-2", "name": "Palestra", "address": "Via Torino 5, 20123 Milano MI, Italia", "latitude": 45.462, "longitude": 9.185}]"""))
        val home = openHome()
        home.waitForUsersMenu()
        home.pickInDrawer(R.id.nav_my_places)
        // started returns the intent the home recorded; building with it and making the screen
        // visible lets the list lay out its rows.
        val addresses = Robolectric.buildActivity(AddressManagerActivity::class.java, home.started(AddressManagerActivity::class.java)).setup().visible().get()
        val list = addresses.findViewById<ListView>(R.id.address_list)
        // Row order: the home favourite, an empty work slot, the other favourite, then the add
        // row; the steps below rely on these positions.
        list.waitForTexts("Casa", "Aggiungi l'indirizzo di lavoro", "Palestra", "Aggiungi un indirizzo")

        // a favourite's menu removes it, once confirmed
        tap(list.getChildAt(2).findViewById(R.id.menu_icon))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup is driven through its listener; item 1 is the removal, which still needs the
        // dialog confirmed.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitFor("the favourite removed") { "Palestra" !in texts(list) }
        // The backend keeps only fav-1, so the removal reached the server.
        assertEquals(listOf("fav-1"), backend.find("users", "_id", USER).single().getAsJsonArray("fav_addresses").map { it.asJsonObject.get("_id").asString })

        // a missing work address is added from the search, as a favourite of that type
        list.performItemClick(list.getChildAt(1), 1, 1)
        val search = addresses.next(SelectAddressActivity::class.java)
        search.findViewById<SearchView>(R.id.search_view).setQuery("Duomo", false)
        val places = search.findViewById<ViewGroup>(R.id.place_list)
        places.waitForTexts("Duomo di Milano")
        // Taps the first row whose texts include the place's name.
        tap((0 until places.childCount).map(places::getChildAt).first { "Duomo di Milano" in texts(it) })
        waitFor("the work address saved") { search.isFinishing }
        // The search finished with the picked place as its result, and receive hands that result
        // to the address screen.
        addresses.receive(search)
        // The place now fills the work slot, and the row offering to add a work address is gone.
        list.waitForTexts("Casa", "Duomo di Milano", "Aggiungi un indirizzo")
        // Index 1 of the stored favourites is the new entry, saved with type WORK.
        assertEquals("WORK", backend.find("users", "_id", USER).single().getAsJsonArray("fav_addresses")[1].asJsonObject.get("type").asString)

        // a saved address chosen becomes the home's departure
        list.performItemClick(list.getChildAt(0), 0, 0)
        home.receive(addresses)
        // Handed back to the home, the chosen address becomes the planner's departure.
        assertEquals("Casa", RequestConfiguration.getInstance().departureAddress.name)
    }

    @Test
    fun theReviewPushIsAnsweredFromItsDialog() {
        // On a device one Application registers the app-wide Foreground; here each test has its own
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.registerActivityLifecycleCallbacks(it.talvelix.base.Foreground.getInstance(app))
        val home = openHome()
        home.waitForUsersMenu()
        val push = com.google.firebase.messaging.RemoteMessage.Builder("app@gcm.googleapis.com")
            .setData(mapOf("code" to "4000", "title_it" to "Ti piace l'app?", "msg.it" to "Lasciaci una recensione",
                "title_en" to "Ti piace l'app?", "msg.en" to "Lasciaci una recensione")).build()
        // The push arrives while the home is in front, so it is shown as a dialog rather than as a
        // notification.
        Robolectric.buildService(it.dralelia.googlepush.GoogleMessageService::class.java).create().get().onMessageReceived(push)
        waitFor("the review dialog") { "Lasciaci una recensione" in shownDialogTexts() }
        // The neutral button is the refusal.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.neutral_button).performClick()
        // The answer is written on the user's record, so the test polls the backend until it
        // appears.
        waitFor("the refusal") { backend.find("users", "_id", USER).single().has("review") }
        assertEquals("refuse", backend.find("users", "_id", USER).single().get("review").asString)
    }

    @Test
    fun theReviewAnswerCompletesWithoutANullItem() {
        // Calls the repository without any screen; test() subscribes and records the events.
        val answer = get(it.talvelix.data.repository.DraleliaRepository::class.java).callReviewsMarket(USER).test()
        answer.await(10, java.util.concurrent.TimeUnit.SECONDS)
        // await allows at most 10 seconds; a null emitted by the stream would end it with an
        // error, which assertNoErrors reports.
        answer.assertNoErrors().assertComplete()
        // The backend records the market answer on the user.
        assertEquals("market", backend.find("users", "_id", USER).single().get("review").asString)
    }

    @Test
    fun theTripPlanningsQuestionAskedAgainWhenTheScreenTurnsGoesOnWhenAccepted() {
        // the trip planning as the sign-in's answer stores it: the home asks whether to plan it
        val local = get(LocalDataSource::class.java)
        // A stored trip planning makes the home ask whether to plan it; fake() supplies one.
        local.setTripPlanning(TripPlanning.fake())
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // visible() gives the screen a window, so the question's dialog fragment can show.
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        // Read again on each call, because recreate replaces the activity and its fragment
        // manager.
        val questions = { screen.get().supportFragmentManager.fragments.filterIsInstance<BaseDialogFragment>() }
        waitFor("the question") { questions().any { it.dialog?.isShowing == true } }
        // the phone turned: Android builds the screen and its dialog again
        screen.recreate()
        // The rebuilt screen must restore the dialog fragment and show it again.
        waitFor("the question asked again") { questions().any { it.dialog?.isShowing == true } }
        // last() takes the newest question, the one restored with the rebuilt screen; start_bt
        // accepts it.
        tap(questions().last().requireView().findViewById(R.id.start_bt))
        // Accepting clears the stored flag, so the question is not asked again.
        waitFor("the question answered") { !local.isTripPlanningSettedToSwowDialog().blockingFirst() }
        // No question fragment is left, neither the first one nor the restored one.
        assertEquals(emptyList<BaseDialogFragment>(), questions())
    }

    companion object {
        /**
         * The seed user's id on the backend; LinksAndPushesTest signs in as this user too.
         */
        const val USER = "5f1a2b3c4d5e6f7a8b9c0d1e"
    }
}
