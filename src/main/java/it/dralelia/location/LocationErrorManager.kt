/*
 * Turns a failure exception into an IntentSender that can resolve it, or null.
 */
package it.dralelia.location

import android.content.IntentSender

interface LocationErrorManager {
    fun getResolutionIntentSender(exception: Exception): IntentSender?
}
