/*
 * Extracts the intent sender that lets the user resolve a Google location error.
 */
package it.dralelia.location

import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException

object GoogleLocationErrorManager : LocationErrorManager {

    /**
     * Only the cause is examined, so a ResolvableApiException passed in directly, or any other
     * cause, yields null.
     */
    override fun getResolutionIntentSender(e: Exception): IntentSender? =
        ((e.cause as? ResolvableApiException)?.resolution)?.intentSender
}
