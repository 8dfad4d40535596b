package it.talvelix.ui.view

import android.os.Bundle

import it.talvelix.base.DraleLia
import it.talvelix.data.model.InfoData
import it.talvelix.data.model.UserRequest
import it.talvelix.ui.Navigator
import it.talvelix.ui.view.signup.SignInSignupActivity
import it.talvelix.utility.Preferences
import it.dralelia.analytics.ScreenObserver

class PreHomeActivity : SignInSignupActivity() {

    companion object {
        private val LOG_TAG = PreHomeActivity::class.java.canonicalName ?: "PreHome"

        fun getLOG_TAG(): String = LOG_TAG
    }

    override fun authenticationCall(userRequest: UserRequest) {
        // Unlike the parent screen, authentication here always registers a new user.
        userViewModel.signup(userRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null)
            onRestoreInstanceState(savedInstanceState)

        ScreenObserver(LOG_TAG, DraleLia.getAnalyticsInstance(), lifecycle)
        // Cleared once this screen is created.
        Preferences.storePreHomeFlag(false)

        // Always opens on the signup destination; this screen never starts on sign-in.
        this.goTo(SignInSignupActivity.SignUpDestination.SIGNUP)


        // An optional promo passed in the launching intent opens the info template on top of
        // signup.
        intent.getParcelableExtra<InfoData>("EXTRA_PROMO")?.let {
            it
        }?.apply {
            Navigator.goToInfoTemplate(
                this@PreHomeActivity,
                this
            )
        }

    }
}
