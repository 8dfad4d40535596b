/*
 * Drives sign-in through Robolectric against the rule's backend and checks where the app lands and
 * what the session holds. askForCode fills in the number form and reads the code from the single
 * verification the backend stored. Each test then types either that code or a wrong one. setUp
 * resets the session and user singletons so that one test's sign-in can't carry over to the next.
 */
package it.talvelix.ui.view.signup

import android.widget.TextView
import com.hbb20.CountryCodePicker
import it.talvelix.R
import it.talvelix.activities_home.AppRule
import it.talvelix.activities_home.HomeActivity
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.ui.view.PreHomeActivity
import it.talvelix.ui.view.signup.fragments.GetCodeFragment
import it.talvelix.ui.view.signup.fragments.SignupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-in of the seeded user: number, then the SMS code (Firebase's phone auth is not there, the app's own SMS is). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignInTest {
    @get:Rule
    val rule = AppRule()
    /**
     * A getter, so each use reads the rule's backend as it is now, not as it was when the test
     * object was built.
     */
    private val backend get() = rule.backend

    @Before
    fun setUp() {
        // Both are process-wide singletons (getInstance), so without these resets the null-token
        // and logged-out asserts of the wrong-code test could see the other test's sign-in.
        EASession.getInstance().reset()
        EAUser.getInstance().reset()
    }

    /** Types the seeded user's number and waits for the code screen; returns the code the SMS carries. */
    private fun askForCode(activity: SignInActivity): String {
        // Fixing the country fixes the prefix sent, which is checked as "+39" below; otherwise the
        // picker's default country would decide it.
        activity.findViewById<CountryCodePicker>(R.id.f_sign_in_ccp).setCountryForNameCode("IT")
        activity.type(R.id.f_sign_in_et_number, "3471234567")
        activity.click(R.id.f_sign_in_btn_next)
        waitFor("the code screen") { activity.screen() is GetCodeFragment }
        // single() also fails if the click sent more than one SMS request.
        val sms = backend.collection("verifications").single()
        assertEquals("+39", sms.get("prefix").asString)
        return sms.get("code").asString
    }

    @Test
    fun theRightCodeSignsTheUserInAndOpensHome() {
        // from the pre-home a new user starts on, by its sign-in button's word
        val preHome = Robolectric.buildActivity(PreHomeActivity::class.java).setup().get()
        waitFor("the sign-up screen") { preHome.screen() is SignupFragment }
        val signIn = preHome.findViewById<TextView>(R.id.f_sign_up_btn_pre_home)
        // Compares against the string resource, so a blank label or one showing its resource name
        // fails here.
        assertEquals(preHome.getString(R.string.action_sign_in_short), signIn.text.toString())
        assertTrue(signIn.isShown)
        tap(signIn)
        // nextStartedActivity takes the intent off the queue; building from it starts the sign-in
        // screen with whatever extras the pre-home put in.
        val next = shadowOf(preHome).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component?.className)
        val activity = Robolectric.buildActivity(SignInActivity::class.java, next).setup().get()
        val code = askForCode(activity)

        activity.type(R.id.f_signup_get_code_et_code, code)
        activity.click(R.id.f_signup_get_code_btn_next)
        // peek leaves the intent in place for the class check below.
        waitFor("home") { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).peekNextStartedActivity().component?.className)
        val seeded = backend.find("users", "_id", "5f1a2b3c4d5e6f7a8b9c0d1e").single()
        assertEquals(seeded.get("token").asString, EASession.getInstance().token)
        assertEquals("Giulia", EAUser.getInstance().name)
    }

    @Test
    fun aWrongCodeLeavesTheUserSignedOutOnTheCodeScreen() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val code = askForCode(activity)

        // For a four-digit code this is always a different code of the same form: "0042" gives
        // "0043", and "9999" wraps to "0000".
        activity.type(R.id.f_signup_get_code_et_code, ((code.toInt() + 1) % 10000).toString().padStart(4, '0'))
        activity.click(R.id.f_signup_get_code_btn_next)
        waitFor("the error") { activity.snackbar() != null }

        assertEquals("wrong code", activity.snackbar())
        assertTrue(activity.screen() is GetCodeFragment)
        assertNull(EASession.getInstance().token)
        assertFalse(EAUser.getInstance().isLogged)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }
}
