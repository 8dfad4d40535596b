package it.talvelix.activities_home

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import it.talvelix.R
import it.talvelix.backend.Backend
import it.talvelix.data.model.Mobile
import it.talvelix.data.model.SendSmsRequest
import it.talvelix.data.model.UserRequest
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.models.EAUser
import it.talvelix.start.setDeviceAndroidId
import it.talvelix.ui.view.payments.PaymentsListActivity
import it.talvelix.utility.braze.BrazeIntentUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home of a signed-in user, and the deep links handed to it. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.startForApp()
        signIn()
    }

    @After
    fun stop() {
        stopKoin()
        backend.close()
    }

    /** Signs the seed user in as the sign-in screens do on a device (its ANDROID_ID set): SMS code, sign-in, tokens, then the user. */
    private fun signIn() {
        ApplicationProvider.getApplicationContext<android.app.Application>().setDeviceAndroidId()
        val repository = get(DraleliaRepository::class.java)
        val sms = repository.sendSms(SendSmsRequest(SendSmsRequest.Mobile("+39", "3471234567"))).blockingFirst()
        val code = backend.collection("verifications").first { it.get("request_id").asString == sms.request_id }.get("code").asString
        val response = repository.signIn(UserRequest(request_id = sms.request_id, code = code, mobile = Mobile("+39", "3471234567"))).blockingFirst()
        repository.setToken(response.tokens).blockingFirst()
        var saved = false
        repository.getUser().subscribe { saved = true }
        val end = System.currentTimeMillis() + 10_000
        while (!saved && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(EAUser.getInstance().isLogged)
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
