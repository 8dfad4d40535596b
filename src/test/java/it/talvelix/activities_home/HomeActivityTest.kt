/*
 * Opens the home of a signed-in user under Robolectric, against the rule's backend. It checks the
 * home's map, the screen a deep link names, and what follows a return from the background-position
 * settings. Each test signs in first and builds its own HomeActivity. Permissions, the device's
 * position and the settings round trip are set through Robolectric shadows and the fused location
 * client's test setter.
 */
package it.talvelix.activities_home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import it.talvelix.R
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.ui.view.payments.PaymentsListActivity
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.utility.braze.BrazeIntentUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home of a signed-in user, and the deep links handed to it. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @get:Rule
    val rule = AppRule()
    private val backend get() = rule.backend

    @Before
    fun start() {
        signIn(backend)
    }

    @Test
    fun theHomeOfASignedInUserShowsItsMapAndPlanner() {
        // setup() runs create, start and resume, and the idle then runs the work they posted.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Both the map view and the fragment held under its id have to exist.
        assertNotNull(home.findViewById(R.id.map))
        assertNotNull(home.supportFragmentManager.findFragmentById(R.id.map))
        // The user singleton holds the name the backend gave for the signed-in user.
        assertEquals("Giulia", EAUser.getInstance().name)
    }

    @Test
    fun aDeepLinkHandedToHomeOpensItsScreen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .setAction(BrazeIntentUtils.ACTION_BRAZE_DEEP_LINK)
            .putExtra(BrazeIntentUtils.EXTRA_BRAZE_DEEP_LINK_HOST, "payment-methods")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Drains every intent the home started, since the payments list need not be the first of
        // them.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        // On failure, the message lists every intent started.
        assertTrue(started.toString(), started.any { it.component?.className == PaymentsListActivity::class.java.name })
        // The link is consumed: the home does not open it again.
        assertTrue(!BrazeIntentUtils.isBrazeDeepLinkIntent(home.intent))
    }

    @Test
    fun backFromTheSettingsForTheBackgroundPositionTheHomeOpensNoServices() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Marks the background position as once refused, so a rationale is due for it.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION, true)
        FusedLocationProviderClient.setPosition(45.4642, 9.19)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // the position asked for on the home is granted; the background one, once refused, is asked through the settings
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The permission answer is handed over by hand, with the request code of the home's last
        // request.
        home.onRequestPermissionsResult(shadowOf(home).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("the position") { EASession.getInstance().currentUserLocation != null }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_button_go_to_settings).performClick()
        // The settings screen returns RESULT_CANCELED with no data, as when the user backs out of
        // it.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        // After this round trip the services fragment must not be opened.
        assertNull(home.supportFragmentManager.findFragmentByTag("tag_shop_services_fragment"))
    }
}
