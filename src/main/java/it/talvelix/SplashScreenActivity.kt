package it.talvelix

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import it.talvelix.activities_home.HomeActivity
import it.talvelix.feature.activities.notifications.isServiceActivityNotificationCode
import it.talvelix.models.EAUser
import it.talvelix.ui.Navigator
import it.talvelix.ui.view.PreHomeActivity
import it.talvelix.utility.DeepLinkUtils
import it.talvelix.utility.Preferences
import it.talvelix.utility.braze.BrazeIntentUtils
import it.talvelix.utility.deeplinks.DefaultInAppDeepLinkHostExecutor
import org.json.JSONObject

/**
 * The launcher. It reads a deep link that started the app (its query parameters, as DeepLinkUtils
 * expects them) and then goes on: to the pre-home sign-up for a user who is not signed in and has not
 * been through it yet (or when the deep link asks for it), else to the home screen, which also opens a
 * link's screen (dralelia://HOST/PARAMETERS) or a tapped service push.
 */
class SplashScreenActivity : AppCompatActivity() {

    private var alwaysPreHome = false

    fun setAlwaysPreHome(alwaysPreHome: Boolean) {
        this.alwaysPreHome = alwaysPreHome
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deepLinkData = intent.data?.let { uri ->
            val params = JSONObject()
            uri.queryParameterNames.forEach { params.put(it, uri.getQueryParameter(it)) }
            DeepLinkUtils.manageDeepLink(this, params)
        }

        if (alwaysPreHome || (!EAUser.getInstance().isLogged && Preferences.isPreHomeToShow())) {
            val preHome = Intent(this, PreHomeActivity::class.java)
            deepLinkData?.let { preHome.putExtras(it) }
            Navigator.launchPreHome(this, preHome)
            finish()
        } else if (BrazeIntentUtils.isBrazeDeepLinkIntent(intent)) {
            // A push link: home runs it once it is up, as in-app links do.
            startActivity(Intent(this, HomeActivity::class.java).apply {
                action = intent.action
                intent.extras?.let { putExtras(it) }
            })
            finish()
        } else if (deepLinkData == null && intent.data?.host != null) {
            // A link to one of the app's screens (dralelia://HOST/PARAMETERS): home opens it, as in-app links
            DefaultInAppDeepLinkHostExecutor().executeHost(this, intent.data!!.host!!, intent.data!!.pathSegments)
            finish()
        } else if (intent.getStringExtra("code")?.let(::isServiceActivityNotificationCode) == true) {
            // A tapped push of a service (Braze hands its data to the launcher): home opens the service
            startActivity(Intent(this, HomeActivity::class.java).putExtras(intent).putExtra("EXTRA_NOTIFICATION_CODE", intent.getStringExtra("code")))
            finish()
        } else {
            Navigator.goToHome(this, deepLinkData)
        }
    }
}
