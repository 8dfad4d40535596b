package it.talvelix.activities_home

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import it.talvelix.R
import it.talvelix.models.EAUser
import it.talvelix.ui.view.payments.PaymentsListActivity
import it.talvelix.utility.braze.BrazeIntentUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(home.findViewById(R.id.map))
        assertNotNull(home.supportFragmentManager.findFragmentById(R.id.map))
        assertEquals("Giulia", EAUser.getInstance().name)
    }

    @Test
    fun aDeepLinkHandedToHomeOpensItsScreen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .setAction(BrazeIntentUtils.ACTION_BRAZE_DEEP_LINK)
            .putExtra(BrazeIntentUtils.EXTRA_BRAZE_DEEP_LINK_HOST, "payment-methods")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.component?.className == PaymentsListActivity::class.java.name })
        // The link is consumed: the home does not open it again.
        assertTrue(!BrazeIntentUtils.isBrazeDeepLinkIntent(home.intent))
    }
}
