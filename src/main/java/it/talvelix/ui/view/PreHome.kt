/*
 * Acts as an entry screen built on the sign-in/sign-up activity. On creation it resets the stored
 * pre-home flag, switches to the signup view and, when launched with a promo InfoData extra, opens
 * the info template. Authentication requests become signup calls, and the toolbar is hidden on
 * every resume.
 */
package it.talvelix.ui.view

import android.os.Bundle

import it.talvelix.base.DraleLia
import it.talvelix.data.model.InfoData
import it.talvelix.data.model.UserRequest
import it.talvelix.ui.Navigator
import it.talvelix.ui.view.signup.SignInSignupActivity
import it.talvelix.utility.Utils
import it.dralelia.analytics.ScreenObserver

class PreHome : SignInSignupActivity() {
    /**
     * Reports this screen to analytics under LOG_TAG, following the activity lifecycle.
     */
    private val observer = ScreenObserver(LOG_TAG, DraleLia.getAnalyticsInstance(), lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the saved state before goTo runs, so the signup switch below comes last.
        savedInstanceState?.let { onRestoreInstanceState(it) }
        Utils.storePrehomeFlag(this, false)
        goTo(GO_TO_SIGNUP)
        intent.getParcelableExtra<InfoData>("EXTRA_PROMO")?.let {
            Navigator.goToInfoTemplate(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        hideToolbar()
    }

    override fun authenticationCall(userRequest: UserRequest) {
        userViewModel.signup(userRequest)
    }

    companion object {
        /**
         * canonicalName can be null, so a fixed name is used as the fallback.
         */
        val LOG_TAG: String = PreHome::class.java.canonicalName ?: "PreHome"
    }
}
