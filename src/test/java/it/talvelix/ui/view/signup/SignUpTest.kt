package it.talvelix.ui.view.signup

import android.widget.Switch
import com.hbb20.CountryCodePicker
import it.talvelix.R
import it.talvelix.backend.Backend
import it.talvelix.models.EASession
import it.talvelix.models.EAUser
import it.talvelix.ui.view.PreHomeActivity
import it.talvelix.ui.view.signup.fragments.GetCodeFragment
import it.talvelix.ui.view.signup.fragments.PaymentsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-up on the pre-home screen a new user starts on: personal data, the SMS code, then the next onboarding step. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignUpTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.startForApp()
        EASession.getInstance().reset()
        EAUser.getInstance().reset()
    }

    @After
    fun tearDown() {
        backend.close()
        System.clearProperty(Backend.SETTING)
    }

    @Test
    fun aNewUserSignsUpWithTheSmsCodeAndEndsSignedIn() {
        val activity = Robolectric.buildActivity(PreHomeActivity::class.java).setup().get()
        waitFor("the sign-up screen") { activity.findViewById<Switch>(R.id.f_sign_up_sw_tos) != null }

        activity.type(R.id.f_sign_up_firstname_et, "Marco")
        activity.type(R.id.f_sign_up_lastname_et, "Bianchi")
        activity.findViewById<CountryCodePicker>(R.id.f_sign_up_ccp).setCountryForNameCode("IT")
        activity.type(R.id.f_sign_up_number_et, "3339876543")
        activity.findViewById<Switch>(R.id.f_sign_up_sw_tos).isChecked = true
        activity.click(R.id.f_sign_up_btn_next)
        waitFor("the code screen") { activity.screen() is GetCodeFragment }

        activity.type(R.id.f_signup_get_code_et_code, backend.collection("verifications").single().get("code").asString)
        activity.click(R.id.f_signup_get_code_btn_next)
        waitFor("the payments step") { activity.screen() is PaymentsFragment }

        val created = backend.collection("users").single { it.getAsJsonObject("mobile").get("number").asString == "3339876543" }
        assertEquals("Bianchi", created.get("surname").asString)
        assertEquals("+39", created.getAsJsonObject("mobile").get("prefix").asString)
        assertEquals(created.get("token").asString, EASession.getInstance().token)
        assertEquals(created.get("_id").asString, EAUser.getInstance().id)
        assertTrue(EAUser.getInstance().isLogged)
    }
}
