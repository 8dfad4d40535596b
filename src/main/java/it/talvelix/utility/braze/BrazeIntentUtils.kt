package it.talvelix.utility.braze

import android.content.Intent

/**
 * Utility methods for dealing with Braze deep link intents.
 */
object BrazeIntentUtils {
    /**
     * Action of intent + extra fired from notifications/inAppMessages
     */
    const val ACTION_BRAZE_DEEP_LINK = "action_braze_deep_link"

    /**
     * Extra key for host of deep link
     */
    const val EXTRA_BRAZE_DEEP_LINK_HOST = "extra_braze_deep_link_host"

    /**
     * Extra key for path parameters of deep link
     */
    const val EXTRA_BRAZE_DEEP_LINK_PARAMETERS = "extra_braze_deep_link_parameters"

    /**
     * Helper method to check whether the specified Intent has the Braze deep link action.
     */
    fun isBrazeDeepLinkIntent(intent: Intent): Boolean {
        // Comparing against the constant already rejects a null action, so the null check only
        // makes the intent explicit.
        val action = intent.action

        return action != null && action == ACTION_BRAZE_DEEP_LINK
    }

    /**
     * Retrieve the deep link host from the passed Intent.
     *
     * @return The deep link host or null if not present.
     */
    fun getBrazeDeepLinkHost(intent: Intent) =
        intent.getStringExtra(EXTRA_BRAZE_DEEP_LINK_HOST)

    /**
     * Returns null when the link had no path parameters.
     */
    fun getBrazeDeepLinkParameters(intent: Intent) =
        intent.getStringArrayListExtra(EXTRA_BRAZE_DEEP_LINK_PARAMETERS)

    /**
     * Helper method that "consumes" the Braze deep link in the Intent by removing the host
     * extra and clearing the action.
     */
    fun setIntentConsumed(intent: Intent) {
        // The parameters extra is left in place; clearing the action alone is enough for
        // isBrazeDeepLinkIntent to return false.
        intent.removeExtra(EXTRA_BRAZE_DEEP_LINK_HOST)
        intent.action = null
    }

}
