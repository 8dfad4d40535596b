/*
 * Implements Crashlytics by forwarding both calls unchanged to the Firebase Crashlytics singleton,
 * which is fetched once when this object is constructed.
 */
package it.dralelia.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

class GoogleCrashlytics : Crashlytics {

    private val delegate: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun recordException(ex: Exception) = delegate.recordException(ex)
    override fun setUserId(userId: String) = delegate.setUserId(userId)
}
