/*
 * Opens push notification deep links by starting SplashScreenActivity with the Braze deep link
 * action, and with the host and parameters as extras in the same layout the in-app executor uses.
 */
package it.talvelix.utility.deeplinks

import android.content.Context
import android.content.Intent

import it.talvelix.SplashScreenActivity
import it.talvelix.utility.braze.BrazeIntentUtils

import java.util.ArrayList

class DefaultPushDeepLinkHostExecutor : DeepLinkHostExecutor {
    override fun executeHost(context: Context, host: String, parameters: List<String>?) {
        val intent = Intent(context, SplashScreenActivity::class.java).apply {
            // CLEAR_TOP removes any activities above an existing SplashScreenActivity in its task
            // before the intent is delivered.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            action = BrazeIntentUtils.ACTION_BRAZE_DEEP_LINK
            putExtra(BrazeIntentUtils.EXTRA_BRAZE_DEEP_LINK_HOST, host)
            putStringArrayListExtra(
                BrazeIntentUtils.EXTRA_BRAZE_DEEP_LINK_PARAMETERS,
                parameters?.toCollection(ArrayList())
            )
        }
        context.startActivity(intent)

    }

}
