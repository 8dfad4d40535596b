/*
 * Opens the sign-up flow as a SignInSignupActivity whose authentication requests go to
 * userViewModel.signup. On creation it registers screen analytics, clears the pre-home flag,
 * stores deep-link data in the shared view model, picks the starting destination, and then, if a
 * promo is attached, opens the info template on top of it.
 */
package it.talvelix.ui.view

import android.os.Bundle

import it.talvelix.base.DraleLia
import it.talvelix.data.model.InfoData
import it.talvelix.data.model.PartnerDeepLinkData
import it.talvelix.data.model.UserRequest
import it.talvelix.ui.Navigator
import it.talvelix.ui.view.signup.SignInSignupActivity
import it.talvelix.utility.Preferences
import it.dralelia.analytics.ScreenObserver

class PreHomeActivity : SignInSignupActivity() {

    companion object {
        /**
         * canonicalName is null for local or anonymous classes, so the fallback keeps the tag
         * non-null.
         */
        private val LOG_TAG = PreHomeActivity::class.java.canonicalName ?: "PreHome"

        fun getLOG_TAG(): String = LOG_TAG
    }

    override fun authenticationCall(userRequest: UserRequest) {
        userViewModel.signup(userRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // State from a recreated activity is restored before the deep-link extras are read.
        if (savedInstanceState != null)
            onRestoreInstanceState(savedInstanceState)

        ScreenObserver(LOG_TAG, DraleLia.getAnalyticsInstance(), lifecycle)
        Preferences.storePreHomeFlag(false)

        // A deep link's data (SplashScreenActivity): the referral code or the partner's data fill the
        // sign-up form, and a sign-in link opens on sign-in.
        intent.getStringExtra("extra_deep_link_referral_code")?.let { userViewModel.saveReferralCode(it) }
        intent.getParcelableExtra<PartnerDeepLinkData>("EXTRA_DEEP_LINK_DATA")?.let { userViewModel.savePartnerDeepLinkData(it) }
        // Only the exact value "is_signin" opens sign-in; a missing or different value opens
        // sign-up.
        this.goTo(
            if (intent.getStringExtra("extra_param1") == "is_signin") SignInSignupActivity.SignUpDestination.SIGN_IN
            else SignInSignupActivity.SignUpDestination.SIGNUP
        )


        intent.getParcelableExtra<InfoData>("EXTRA_PROMO")?.apply {
            Navigator.goToInfoTemplate(
                this@PreHomeActivity,
                this
            )
        }

    }
}
