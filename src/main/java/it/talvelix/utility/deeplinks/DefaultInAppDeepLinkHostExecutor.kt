/*
 * Opens in-app message deep links by launching HomeActivity with the Braze deep link action, and
 * with the host and parameters packed as extras that BrazeIntentUtils reads back.
 */
package it.talvelix.utility.deeplinks

import android.content.Context
import android.content.Intent

import it.talvelix.activities_home.HomeActivity
import it.talvelix.utility.braze.BrazeIntentUtils

import java.util.ArrayList

class DefaultInAppDeepLinkHostExecutor : DeepLinkHostExecutor {
    override fun executeHost(context: Context, host: String, parameters: List<String>?) {
        val intent = Intent(context, HomeActivity::class.java).apply {
            // Single top, so an already visible HomeActivity receives it in onNewIntent
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            action = BrazeIntentUtils.ACTION_BRAZE_DEEP_LINK
            putExtra(BrazeIntentUtils.EXTRA_BRAZE_DEEP_LINK_HOST, host)
            // A null parameter list is stored as a null extra; otherwise it is copied into an
            // ArrayList, the type the string-list extra requires.
            putStringArrayListExtra(
                BrazeIntentUtils.EXTRA_BRAZE_DEEP_LINK_PARAMETERS,
                parameters?.toCollection(ArrayList())
            )
        }
        context.startActivity(intent)
    }
}
