/*
 * Follows a first launch from SplashScreenActivity to PreHomeActivity, whose root_content holds a
 * SignupFragment. It then launches the splash again in the same application and expects
 * HomeActivity instead, so the first pass leaves state that changes later routing. The intent the
 * splash started is reused to build the pre-home activity.
 */
package it.talvelix

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import it.talvelix.activities_home.HomeActivity
import it.talvelix.ui.view.PreHomeActivity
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
        // The assertion requires the application Robolectric created to be a DraleLiaNew instance.
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is DraleLiaNew)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The intent the splash started is kept and reused below, so the pre-home activity
        // receives whatever extras the splash put on it.
        val next = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)
        assertEquals(PreHomeActivity::class.java.name, next.component?.className)

        val preHome = Robolectric.buildActivity(PreHomeActivity::class.java, next).setup().get()
        // Draining the looper lets any fragment transaction posted during setup commit before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(preHome.supportFragmentManager.findFragmentById(R.id.root_content) is SignupFragment)

        // The pre-home is shown once: a later start of a user still signed out goes home.
        val again = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // This expectation depends on the state left by the first run within this same test.
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }
}
