package it.talvelix.activities_home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import it.talvelix.DraleLiaNew
import it.talvelix.R
import it.talvelix.ui.view.payments.shownDialogTexts
import it.talvelix.ui.view.signup.tap
import it.talvelix.ui.view.signup.waitFor
import it.talvelix.utility.Utils
import org.junit.Assert.assertEquals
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

/** The home of a user who has not signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraleLiaNew::class, qualifiers = "h1000dp")
class GuestHomeTest {

    @get:Rule
    val rule = AppRule()

    @Before
    fun start() {
        // no user on the device (the user of an earlier test lives on in this JVM)
        Utils.deleteCurrentData()
    }

    @Test
    fun theServicesAskForThePositionBeforeOpening() {
        // where the device is, once the user lets the app know it
        com.google.android.gms.location.FusedLocationProviderClient.setPosition(45.4642, 9.19)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        tap(home.findViewById(R.id.fab_menu))
        assertTrue(shownDialogTexts().toString(), home.getString(R.string.shop_services_view_services_dialog_title) in shownDialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.neutral_button).performClick()
        val settings = shadowOf(home).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)

        // The user allows the position in the settings and comes back
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(home).receiveResult(settings.intent, 0, Intent())
        waitFor("the services") { home.supportFragmentManager.findFragmentByTag("tag_shop_services_fragment") != null }
    }

    @Test
    fun theGuestsLoginPanelAndThePlannerSayWhatTheyAreFor() {
        val home = openHome()
        home.findViewById<View>(R.id.panel_home_planner_mini).waitForTexts("Dove vai?")
        // parking asks a guest to sign in first
        home.tapService("Sosta")
        val panel = home.findViewById<View>(R.id.panel_cta_login)
        assertEquals(View.VISIBLE, panel.visibility)
        panel.waitForTexts("Accedi", "Registrati", "Non ora")
    }
}
