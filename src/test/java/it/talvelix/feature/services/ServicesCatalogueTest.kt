/*
 * Signs in a user placed in Milan, opens the home and its services button, and checks the
 * catalogue built from the backend's shop services. The second test appends a service of a type
 * the app does not know and expects the known ones still shown. The session's city fields are
 * cleared after each test so they don't reach the next one.
 */
package it.talvelix.feature.services

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.HomeActivity
import it.talvelix.feature.tpl.ui.TicketPurchaseActivity
import it.talvelix.models.EASession
import it.talvelix.ui.view.payments.texts
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.ui.view.signup.signInAs
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The services catalogue the home's services button opens, for a user in Milan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ServicesCatalogueTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun start() {
        signInAs(backend, "5f1a2b3c4d5e6f7a8b9c0d1e")
        // Granted so the app may read the fine location set next.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // These coordinates are in Milan, the city whose buses the catalogue is expected to offer.
        FusedLocationProviderClient.setPosition(45.4642, 9.19)
    }

    @After
    fun stop() {
        // The session outlives the test in this JVM: the city the catalogue chose would open the next purchase on it
        EASession.getInstance().tplCityId = null
        // Both city fields are reset, not only the id.
        EASession.getInstance().tplServiceAvailable = null
    }

    /**
     * Advances the main looper's clock by one second, running whatever was posted to fall due in
     * that time.
     */
    private fun idleASecond() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theCatalogueOffersMilansBusesAndOpensTheirTickets() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The test waits for the session position and then a second more, so the home's delayed
        // work runs before the menu is tapped.
        waitFor("the position") { EASession.getInstance().currentUserLocation != null }
        idleASecond()
        home.findViewById<View>(R.id.fab_menu).performClick()

        val screen = home.window.decorView
        waitFor("the catalogue") { "Bus e metro Milano" in texts(screen) }
        // Trains and parking must be offered next to Milan's buses.
        assertTrue(texts(screen).containsAll(listOf("Treni", "Sosta")))
        idleASecond()
        (home.findViewById<TextView>(R.id.tpl_label).parent as View).performClick()

        // The purchase opens on the city the catalogue offered, its tickets already listed
        val started = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == TicketPurchaseActivity::class.java.name }
        // started comes from pulling recorded intents until the purchase one appears, skipping
        // earlier ones; the sequence ends at the first null, so first throws if the purchase was
        // never started.
        val purchase = Robolectric.buildActivity(TicketPurchaseActivity::class.java, started).setup().get()
        val title = { purchase.findViewById<TextView>(R.id.ticket_title)?.text?.toString() }
        // The first ticket row's title shows that Milan's tickets loaded.
        waitFor("Milan's first ticket") { title() == "1 x Biglietto ordinario" }
        assertTrue("Milano - ATM" in texts(purchase.window.decorView))
    }

    @Test
    fun aServiceOfATypeTheAppDoesNotKnowLastInTheCatalogueLeavesTheOthersShown() {
        // A copy of the first service with type BIKE is appended, so the unknown type sits last.
        backend.collection("shop_services").add(backend.collection("shop_services").first().deepCopy().apply { addProperty("type", "BIKE") })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor("the position") { EASession.getInstance().currentUserLocation != null }
        idleASecond()
        home.findViewById<View>(R.id.fab_menu).performClick()

        // All three known entries must still appear.
        waitFor("the catalogue") { texts(home.window.decorView).containsAll(listOf("Bus e metro Milano", "Treni", "Sosta")) }
    }
}
