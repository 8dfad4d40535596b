/*
 * Customizes how Braze turns push and in-app message links into actions. Both URI factories build
 * a UriAction that never opens in a web view, whatever openInWebView asks for. gotoUri then splits
 * the URI into a host and path segments and hands them to the executor registered for the action's
 * channel. The executors, not Braze, decide which screen opens.
 */
package it.talvelix.utility.braze

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.braze.IBrazeDeeplinkHandler
import com.braze.enums.Channel
import com.braze.support.BrazeLogger
import com.braze.ui.actions.NewsfeedAction
import com.braze.ui.actions.UriAction

import it.talvelix.utility.deeplinks.DeepLinkHostExecutor

/**
 * Routes dralelia-scheme deep links to a per-channel executor; a null executor makes that channel's
 * links a no-op.
 */
class BrazeCustomDeeplinkHandler(
    pushExecutor: DeepLinkHostExecutor? = null,
    inAppExecutor: DeepLinkHostExecutor? = null,
) : IBrazeDeeplinkHandler {

    /**
     * Channels other than PUSH and INAPP_MESSAGE have no key, so their links are dropped just like
     * those of a null executor.
     */
    private val executorsMap = mapOf(
        Channel.PUSH to pushExecutor,
        Channel.INAPP_MESSAGE to inAppExecutor
    )

    private val TAG = BrazeLogger.getBrazeLogTag(BrazeCustomDeeplinkHandler::class.java)

    override fun createUriActionFromUri(
        uri: Uri,
        extras: Bundle?,
        openInWebView: Boolean,
        channel: Channel
    ): UriAction {

        Log.d(TAG, "createUriActionFromUri: $uri")
        return UriAction(uri, extras, false, channel)

    }

    override fun createUriActionFromUrlString(
        url: String,
        extras: Bundle?,
        openInWebView: Boolean,
        channel: Channel
    ): UriAction {
        Log.d(TAG, "createUriActionFromUrlString: $url")

        val uri = Uri.parse(url)

        return UriAction(uri, extras, false, channel)
    }

    override fun gotoUri(context: Context, uriAction: UriAction) {
        val schema = uriAction.uri.scheme ?: return

        // Any scheme containing "dralelia" matches, not only an exact match; other schemes are not
        // opened at all.
        if (schema.contains("dralelia")) {
            val host = uriAction.uri.host
            val path = uriAction.uri.path

            // Path segments become the parameters: "/a/b" gives ["a", "b"], while no path or a
            // bare "/" gives null rather than an empty list.
            val parameters = if (path == null || path.length <= 1)
                null
            else
                path.substring(1).split("/")

            host?.let {
                executorsMap[uriAction.channel]?.executeHost(context, host, parameters)
            }
            Log.d(TAG, "gotoUri: ${uriAction.uri}")
        }

    }

    override fun getIntentFlags(intentFlagPurpose: IBrazeDeeplinkHandler.IntentFlagPurpose): Int {
        // Returns the same flag for every purpose Braze asks about.
        return Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    /**
     * Left empty, so news feed actions do nothing.
     */
    override fun gotoNewsFeed(context: Context, newsfeedAction: NewsfeedAction) {
    }
}
