/*
 * Returns a new GoogleCrashlytics instance on every getInstance call.
 */
package it.talvelix.util

import it.dralelia.crashlytics.GoogleCrashlytics

class CrashlyticsProxy {
    companion object {
        @JvmStatic fun getInstance() = GoogleCrashlytics()
    }
}
