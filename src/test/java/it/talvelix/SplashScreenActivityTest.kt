package it.talvelix

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import it.talvelix.backend.Backend
import it.talvelix.activities_home.HomeActivity
import it.talvelix.ui.view.PreHomeActivity
import it.talvelix.ui.view.signup.fragments.GetCodeFragment
import it.talvelix.ui.view.signup.fragments.SignupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SplashScreenActivityTest {

    @Test
    fun launcherLeadsNewUserToPreHomeSignupOnce() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is DraleLiaNew)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)
        assertEquals(PreHomeActivity::class.java.name, next.component?.className)

        val preHome = Robolectric.buildActivity(PreHomeActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(preHome.supportFragmentManager.findFragmentById(R.id.root_content) is SignupFragment)

        // The pre-home is shown once: a later start of a user still signed out goes home.
        val again = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun signupSendsTheNumberToTheBackendAndAsksForTheCode() {
        Backend.startForApp().use { backend ->
            val preHome = Robolectric.buildActivity(PreHomeActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            preHome.findViewById<EditText>(R.id.f_sign_up_firstname_et).setText("Mario")
            preHome.findViewById<EditText>(R.id.f_sign_up_lastname_et).setText("Rossi")
            preHome.findViewById<EditText>(R.id.f_sign_up_number_et).setText("3331234567")
            preHome.findViewById<View>(R.id.f_sign_up_sw_tos).performClick()
            preHome.findViewById<View>(R.id.f_sign_up_btn_next).performClick()

            repeat(50) {
                shadowOf(Looper.getMainLooper()).idle()
                if (preHome.supportFragmentManager.findFragmentById(R.id.root_content) is GetCodeFragment) return@repeat
                Thread.sleep(100)
            }
            assertTrue(preHome.supportFragmentManager.findFragmentById(R.id.root_content) is GetCodeFragment)
            assertEquals("3331234567", backend.collection("verifications").single().get("number").asString)
        }
    }
}
